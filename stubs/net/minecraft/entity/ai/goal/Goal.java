// Part of the Minecraft/Forge stand-in: one AI behaviour of a mob.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean func_75250_a(); // shouldExecute

    public boolean func_75253_b() { // shouldContinueExecuting
        return func_75250_a();
    }

    public boolean func_75252_g() { // isPreemptible
        return true;
    }

    public void func_75249_e() { // startExecuting
    }

    public void func_75251_c() { // resetTask
    }

    public void func_75246_d() { // tick
    }

    public void func_220684_a(EnumSet<Goal.Flag> flagSet) { // setMutexFlags
        flags.clear();
        flags.addAll(flagSet);
    }

    public EnumSet<Goal.Flag> func_220685_i() { // getMutexFlags
        return flags;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}

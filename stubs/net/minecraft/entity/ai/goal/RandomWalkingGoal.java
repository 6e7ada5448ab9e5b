// Part of the Minecraft/Forge stand-in: now and then walks to a random nearby point.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a; // creature
    protected double field_75455_b, field_75456_c, field_75453_d; // x, y, z
    protected final double field_75454_e; // speed
    protected int field_179481_f; // executionChance

    public RandomWalkingGoal(CreatureEntity creatureIn, double speedIn) {
        this(creatureIn, speedIn, 120);
    }

    public RandomWalkingGoal(CreatureEntity creatureIn, double speedIn, int chance) {
        this.field_75457_a = creatureIn;
        this.field_75454_e = speedIn;
        this.field_179481_f = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75457_a.func_70638_az() != null || field_75457_a.func_70605_aq().func_75640_a())
            return false;
        if (field_75457_a.field_70146_Z.nextInt(field_179481_f) != 0)
            return false;
        // The target is a random x and z offset of -10..10 at the current y, reached through the
        // movement controller, where Minecraft picks a reachable spot and uses path navigation.
        field_75455_b = field_75457_a.func_226277_ct_() + field_75457_a.field_70146_Z.nextInt(21) - 10;
        field_75456_c = field_75457_a.func_226278_cu_();
        field_75453_d = field_75457_a.func_226281_cx_() + field_75457_a.field_70146_Z.nextInt(21) - 10;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return field_75457_a.func_70605_aq().func_75640_a();
    }

    @Override
    public void func_75249_e() {
        field_75457_a.func_70605_aq().func_75642_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e);
    }

    @Override
    public void func_75251_c() {
        field_75457_a.func_70605_aq().stop();
    }
}

// Part of the Minecraft/Forge stand-in: runs to a random nearby point after being hurt or while burning.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class PanicGoal extends Goal {
    protected final CreatureEntity field_75267_a; // creature
    protected final double field_75265_b; // speed
    protected double field_75266_c, field_75263_d, field_75264_e; // randPosX, Y, Z

    public PanicGoal(CreatureEntity creature, double speedIn) {
        this.field_75267_a = creature;
        this.field_75265_b = speedIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75267_a.func_70643_av() == null && !field_75267_a.func_70027_ad())
            return false;
        // Picks a point within 5 blocks at the same height; the game seeks water while burning and
        // otherwise a reachable random spot.
        field_75266_c = field_75267_a.func_226277_ct_() + field_75267_a.field_70146_Z.nextInt(11) - 5;
        field_75263_d = field_75267_a.func_226278_cu_();
        field_75264_e = field_75267_a.func_226281_cx_() + field_75267_a.field_70146_Z.nextInt(11) - 5;
        return true;
    }

    @Override
    public void func_75249_e() {
        field_75267_a.func_70605_aq().func_75642_a(field_75266_c, field_75263_d, field_75264_e, field_75265_b);
    }

    @Override
    public boolean func_75253_b() {
        return field_75267_a.func_70605_aq().func_75640_a();
    }
}

// Part of the Minecraft/Forge stand-in: now and then turns the head to a random direction for a second or two.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity idleEntity;
    private float lookYaw;
    private int idleTime;

    public LookRandomlyGoal(MobEntity entitylivingIn) {
        this.idleEntity = entitylivingIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        return idleEntity.field_70146_Z.nextFloat() < 0.02F;
    }

    @Override
    public boolean func_75253_b() {
        return idleTime >= 0;
    }

    @Override
    public void func_75249_e() {
        lookYaw = idleEntity.field_70146_Z.nextFloat() * 360.0F - 180.0F;
        idleTime = 20 + idleEntity.field_70146_Z.nextInt(20);
    }

    @Override
    public void func_75246_d() {
        --idleTime;
        idleEntity.field_70759_as = lookYaw;
    }
}

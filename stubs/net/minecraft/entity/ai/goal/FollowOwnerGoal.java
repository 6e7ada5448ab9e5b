// Part of the Minecraft/Forge stand-in: a tamed mob walks toward its owner, teleporting when 12 or more blocks away.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class FollowOwnerGoal extends Goal {
    private final TameableEntity tameable;
    private LivingEntity owner;
    private final double followSpeed;
    private final float maxDist;
    private final float minDist;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TameableEntity tameable, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
        this.tameable = tameable;
        this.followSpeed = speed;
        this.minDist = minDist;
        this.maxDist = maxDist;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Does not check whether the tameable is sitting, unlike the game, which keeps a sitting pet
     * from following.
     */
    @Override
    public boolean func_75250_a() {
        LivingEntity o = tameable.func_70902_q();
        if (o == null || !o.func_70089_S() || o.func_175149_v())
            return false;
        if (tameable.func_70068_e(o) < (double) (minDist * minDist))
            return false;
        this.owner = o;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return owner != null && owner.func_70089_S() && tameable.func_70068_e(owner) > (double) (maxDist * maxDist);
    }

    @Override
    public void func_75249_e() {
        timeToRecalcPath = 0;
    }

    @Override
    public void func_75251_c() {
        owner = null;
        tameable.func_70605_aq().stop();
    }

    @Override
    public void func_75246_d() {
        double dx = owner.func_226277_ct_() - tameable.func_226277_ct_(), dz = owner.func_226281_cx_() - tameable.func_226281_cx_();
        tameable.field_70759_as = (float) Math.toDegrees(Math.atan2(-dx, dz));
        if (--timeToRecalcPath > 0)
            return;
        timeToRecalcPath = 10;
        // Lands exactly on the owner; the game tries random free spots near the owner instead.
        if (tameable.func_70068_e(owner) >= 144.0D)
            tameable.func_70012_b(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), tameable.field_70177_z, tameable.field_70125_A);
        else
            tameable.func_70605_aq().func_75642_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), followSpeed);
    }
}

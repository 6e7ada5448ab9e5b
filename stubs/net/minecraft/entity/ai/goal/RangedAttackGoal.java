// Part of the Minecraft/Forge stand-in: keeps the target in range and fires the mob's ranged attack at its interval.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class RangedAttackGoal extends Goal {
    private final MobEntity entityHost;
    private final IRangedAttackMob rangedAttackEntityHost;
    private LivingEntity attackTarget;
    private int rangedAttackTime = -1;
    private final double entityMoveSpeed;
    private int seeTime;
    private final int attackIntervalMin;
    private final int maxRangedAttackTime;
    private final float attackRadius;
    private final float maxAttackDistance;

    public RangedAttackGoal(IRangedAttackMob attacker, double movespeed, int maxAttackTime, float maxAttackDistanceIn) {
        this(attacker, movespeed, maxAttackTime, maxAttackTime, maxAttackDistanceIn);
    }

    public RangedAttackGoal(IRangedAttackMob attacker, double movespeed, int minAttackTime, int maxAttackTime, float maxAttackDistanceIn) {
        if (!(attacker instanceof LivingEntity))
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackEntityHost = attacker;
        this.entityHost = (MobEntity) attacker;
        this.entityMoveSpeed = movespeed;
        this.attackIntervalMin = minAttackTime;
        this.maxRangedAttackTime = maxAttackTime;
        this.attackRadius = maxAttackDistanceIn;
        this.maxAttackDistance = maxAttackDistanceIn * maxAttackDistanceIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = entityHost.func_70638_az();
        if (target != null && target.func_70089_S()) {
            this.attackTarget = target;
            return true;
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return func_75250_a() || !entityHost.func_70605_aq().func_75640_a();
    }

    @Override
    public void func_75251_c() {
        attackTarget = null;
        seeTime = 0;
        rangedAttackTime = -1;
        entityHost.func_70605_aq().stop();
    }

    @Override
    public void func_75246_d() {
        if (attackTarget == null)
            return;
        double distSq = entityHost.func_70092_e(attackTarget.func_226277_ct_(), attackTarget.func_226278_cu_(), attackTarget.func_226281_cx_());
        // seeTime counts up every tick with no line-of-sight check, so the mob stops and fires
        // even when it cannot see its target; Minecraft's goal resets the count while the target
        // is out of sight and only fires while it is seen.
        ++seeTime;
        if (distSq <= maxAttackDistance && seeTime >= 20)
            entityHost.func_70605_aq().stop();
        else
            entityHost.func_70605_aq().func_75642_a(attackTarget.func_226277_ct_(), attackTarget.func_226278_cu_(), attackTarget.func_226281_cx_(), entityMoveSpeed);
        double dx = attackTarget.func_226277_ct_() - entityHost.func_226277_ct_(), dz = attackTarget.func_226281_cx_() - entityHost.func_226281_cx_();
        // Sets the head yaw directly, where Minecraft's goal turns the head through the look
        // controller.
        entityHost.field_70759_as = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float f = (float) Math.sqrt(distSq) / attackRadius;
        if (--rangedAttackTime == 0) {
            float factor = Math.max(0.1F, Math.min(1.0F, f));
            rangedAttackEntityHost.func_82196_d(attackTarget, factor);
            rangedAttackTime = (int) Math.floor(f * (maxRangedAttackTime - attackIntervalMin) + attackIntervalMin);
        } else if (rangedAttackTime < 0) {
            rangedAttackTime = (int) Math.floor(f * (maxRangedAttackTime - attackIntervalMin) + attackIntervalMin);
        }
    }
}

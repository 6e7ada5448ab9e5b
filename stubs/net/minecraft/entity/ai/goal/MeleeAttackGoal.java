// Part of the Minecraft/Forge stand-in: walks to the attack target and hits it when in reach (every 20 ticks).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b; // attacker
    private final double speedTowardsTarget;
    /**
     * Never read here; in the game, without it the goal stops once its path to the target is lost.
     */
    private final boolean longMemory;
    private int attackTick;

    public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.speedTowardsTarget = speedIn;
        this.longMemory = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        return usable(field_75441_b.func_70638_az());
    }

    static boolean usable(LivingEntity target) {
        if (target == null || !target.func_70089_S())
            return false;
        return !(target instanceof PlayerEntity) || (!target.func_175149_v() && !((PlayerEntity) target).func_184812_l_());
    }

    @Override
    public void func_75249_e() {
        attackTick = 0;
    }

    @Override
    public void func_75251_c() {
        field_75441_b.func_70605_aq().stop();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null)
            return;
        // Heads straight at the target each tick; the game's goal follows a computed path.
        field_75441_b.func_70605_aq().func_75642_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speedTowardsTarget);
        attackTick = Math.max(attackTick - 1, 0);
        double reach = field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
        if (field_75441_b.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) <= reach && attackTick <= 0) {
            attackTick = 20;
            field_75441_b.func_70652_k(target);
        }
    }
}

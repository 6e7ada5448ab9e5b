// Part of the Minecraft/Forge stand-in: targets whoever last hurt the mob, optionally calling same-kind mobs nearby.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class HurtByTargetGoal extends Goal {
    protected final MobEntity field_75299_d; // goalOwner
    private final Class<?>[] excludedReinforcementTypes;
    private boolean entityCallsForHelp;
    private int revengeTimerOld;
    private LivingEntity target;

    public HurtByTargetGoal(CreatureEntity creatureIn, Class<?>... excludeReinforcementTypes) {
        this.field_75299_d = creatureIn;
        this.excludedReinforcementTypes = excludeReinforcementTypes;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    /**
     * The classes passed here are ignored; in the game they name nearby mobs that are not called
     * to help.
     */
    public HurtByTargetGoal func_220794_a(Class<?>... reinforcementTypes) { // setCallsForHelp
        this.entityCallsForHelp = true;
        return this;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        if (attacker == null || !attacker.func_70089_S() || field_75299_d.func_142015_aE() == revengeTimerOld)
            return false;
        for (Class<?> c : excludedReinforcementTypes)
            if (c.isAssignableFrom(attacker.getClass()))
                return false;
        return MeleeAttackGoal.usable(attacker);
    }

    @Override
    public boolean func_75253_b() {
        return target != null && field_75299_d.func_70638_az() == target && MeleeAttackGoal.usable(target);
    }

    @Override
    public void func_75249_e() {
        target = field_75299_d.func_70643_av();
        field_75299_d.func_70624_b(target);
        revengeTimerOld = field_75299_d.func_142015_aE();
        if (entityCallsForHelp) {
            // Calls mobs within a fixed 16 blocks; the game uses the mob's follow-range attribute.
            double r = 16.0D;
            AxisAlignedBB box = new AxisAlignedBB(field_75299_d.func_226277_ct_() - r, field_75299_d.func_226278_cu_() - 10.0D, field_75299_d.func_226281_cx_() - r,
                    field_75299_d.func_226277_ct_() + r, field_75299_d.func_226278_cu_() + 10.0D, field_75299_d.func_226281_cx_() + r);
            List<? extends MobEntity> others = field_75299_d.field_70170_p.func_175647_a(field_75299_d.getClass(), box, null);
            for (MobEntity other : others)
                if (other != field_75299_d && other.func_70638_az() == null && other != target)
                    other.func_70624_b(target);
        }
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        target = null;
    }
}

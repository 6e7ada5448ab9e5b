// Part of the Minecraft/Forge stand-in: targets the nearest entity of a class within 16 blocks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    /**
     * A fixed 16-block range; the game's goal uses the mob's follow-range attribute.
     */
    private static final double RANGE = 16.0D;
    protected final MobEntity field_75299_d; // goalOwner
    protected final Class<T> field_75307_b; // targetClass
    protected final int field_75308_c; // targetChance
    protected LivingEntity field_75309_a; // nearestTarget

    /**
     * checkSight and nearbyOnlyIn are ignored, so targets behind walls count; in the game they
     * require line of sight and a short reachable path.
     */
    public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
        this.field_75299_d = goalOwnerIn;
        this.field_75307_b = targetClassIn;
        this.field_75308_c = 10;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75308_c > 0 && field_75299_d.field_70146_Z.nextInt(field_75308_c) != 0)
            return false;
        field_75309_a = findNearest();
        return field_75309_a != null;
    }

    private LivingEntity findNearest() {
        double x = field_75299_d.func_226277_ct_(), y = field_75299_d.func_226278_cu_(), z = field_75299_d.func_226281_cx_();
        AxisAlignedBB box = new AxisAlignedBB(x - RANGE, y - 4.0D, z - RANGE, x + RANGE, y + 4.0D, z + RANGE);
        List<T> found = field_75299_d.field_70170_p.func_175647_a(field_75307_b, box, null);
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (T e : found) {
            if (e == field_75299_d || !MeleeAttackGoal.usable(e))
                continue;
            double d = e.func_70092_e(x, y, z);
            if (d < bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity t = field_75299_d.func_70638_az();
        return t != null && t == field_75309_a && MeleeAttackGoal.usable(t) && field_75299_d.func_70068_e(t) <= RANGE * RANGE;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_75309_a = null;
    }
}

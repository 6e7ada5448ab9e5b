// Part of the Minecraft/Forge stand-in: a large fireball: explodes (power 1, with fire) on whatever it hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class FireballEntity extends DamagingProjectileEntity {
    private static final EntityType<FireballEntity> TYPE = EntityType.Builder.<FireballEntity>func_220322_a(FireballEntity::new, EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("fireball");
    public int field_92057_e = 1; // explosionPower

    public FireballEntity(EntityType<? extends FireballEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public FireballEntity(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(TYPE, shooter, accelX, accelY, accelZ, worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if (!field_70170_p.func_201670_d()) {
            // Always burns and breaks blocks; vanilla makes both depend on the mobGriefing rule,
            // and it also deals 6 damage to a hit entity.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) field_92057_e, true,
                    Explosion.Mode.DESTROY);
            explosion.func_77278_a();
            explosion.func_77279_a(true);
            func_70106_y();
        }
    }
}

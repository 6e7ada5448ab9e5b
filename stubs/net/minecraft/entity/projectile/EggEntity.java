// Part of the Minecraft/Forge stand-in: a thrown egg; it breaks on impact.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EggEntity extends ProjectileItemEntity {
    private static final EntityType<EggEntity> TYPE = EntityType.Builder.<EggEntity>func_220322_a(EggEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("egg");

    public EggEntity(EntityType<? extends EggEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public EggEntity(World worldIn, LivingEntity thrower) {
        super(TYPE, thrower, worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) { // onImpact
        super.func_70227_a(result);
        // The egg is only removed; vanilla may also hatch chickens and shows breaking particles.
        if (!field_70170_p.func_201670_d())
            func_70106_y();
    }
}

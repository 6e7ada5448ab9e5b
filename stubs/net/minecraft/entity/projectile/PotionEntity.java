// Part of the Minecraft/Forge stand-in: a thrown potion; it breaks on impact (its effects are not applied here).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileItemEntity {
    private static final EntityType<PotionEntity> TYPE = EntityType.Builder.<PotionEntity>func_220322_a(PotionEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("potion");

    public PotionEntity(EntityType<? extends PotionEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public PotionEntity(World worldIn, LivingEntity thrower) {
        super(TYPE, thrower, worldIn);
    }

    @Override
    protected float func_70185_h() {
        return 0.05F;
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        // Vanilla plays the splash sound and particles before removal.
        if (!field_70170_p.func_201670_d())
            func_70106_y();
    }
}

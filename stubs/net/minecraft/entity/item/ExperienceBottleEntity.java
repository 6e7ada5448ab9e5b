// Part of the Minecraft/Forge stand-in: a thrown experience bottle; it breaks on impact (no orbs here).
package net.minecraft.entity.item;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ExperienceBottleEntity extends ProjectileItemEntity {
    private static final EntityType<ExperienceBottleEntity> TYPE = EntityType.Builder.<ExperienceBottleEntity>func_220322_a(ExperienceBottleEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("experience_bottle");

    public ExperienceBottleEntity(EntityType<? extends ExperienceBottleEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public ExperienceBottleEntity(World worldIn, LivingEntity thrower) {
        super(TYPE, thrower, worldIn);
    }

    @Override
    protected float func_70185_h() {
        return 0.07F;
    }

    @Override
    protected void func_70227_a(RayTraceResult result) { // onImpact
        super.func_70227_a(result);
        // Only removes itself; Minecraft also plays the splash event and drops experience orbs.
        if (!field_70170_p.func_201670_d())
            func_70106_y();
    }
}

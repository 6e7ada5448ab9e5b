// Part of the Minecraft/Forge stand-in: a thrown potion; it breaks on impact (its effects are not applied here).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileItemEntity {
    public PotionEntity(EntityType<? extends PotionEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected float func_70185_h() {
        return 0.05F;
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if (!field_70170_p.func_201670_d())
            func_70106_y();
    }
}

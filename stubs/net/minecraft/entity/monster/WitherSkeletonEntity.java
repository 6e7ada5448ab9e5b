// Part of the Minecraft/Forge stand-in: a wither skeleton (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WitherSkeletonEntity extends MonsterEntity {
    public WitherSkeletonEntity(EntityType<? extends WitherSkeletonEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

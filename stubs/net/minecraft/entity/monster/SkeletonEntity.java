// Part of the Minecraft/Forge stand-in: a skeleton (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SkeletonEntity extends MonsterEntity {
    public SkeletonEntity(EntityType<? extends SkeletonEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

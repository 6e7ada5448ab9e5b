// Part of the Minecraft/Forge stand-in: a skeleton horse (plain AnimalEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class SkeletonHorseEntity extends AnimalEntity {
    public SkeletonHorseEntity(EntityType<? extends SkeletonHorseEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

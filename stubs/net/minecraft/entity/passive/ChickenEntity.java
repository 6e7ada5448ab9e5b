// Part of the Minecraft/Forge stand-in: a chicken (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ChickenEntity extends AnimalEntity {
    public ChickenEntity(EntityType<? extends ChickenEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

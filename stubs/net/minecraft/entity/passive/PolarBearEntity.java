// Part of the Minecraft/Forge stand-in: a polar bear (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PolarBearEntity extends AnimalEntity {
    public PolarBearEntity(EntityType<? extends PolarBearEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a rabbit (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class RabbitEntity extends AnimalEntity {
    public RabbitEntity(EntityType<? extends RabbitEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

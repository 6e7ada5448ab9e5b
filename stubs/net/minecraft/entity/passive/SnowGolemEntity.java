// Part of the Minecraft/Forge stand-in: a snow golem (plain CreatureEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SnowGolemEntity extends CreatureEntity {
    public SnowGolemEntity(EntityType<? extends SnowGolemEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

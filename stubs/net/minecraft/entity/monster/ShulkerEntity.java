// Part of the Minecraft/Forge stand-in: a shulker (plain CreatureEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ShulkerEntity extends CreatureEntity {
    public ShulkerEntity(EntityType<? extends ShulkerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a squid (plain CreatureEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SquidEntity extends CreatureEntity {
    public SquidEntity(EntityType<? extends SquidEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

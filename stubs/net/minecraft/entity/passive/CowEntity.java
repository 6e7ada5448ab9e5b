// Part of the Minecraft/Forge stand-in: a cow (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CowEntity extends AnimalEntity {
    public CowEntity(EntityType<? extends CowEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

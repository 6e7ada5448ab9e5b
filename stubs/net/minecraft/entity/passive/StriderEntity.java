// Part of the Minecraft/Forge stand-in: a strider (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class StriderEntity extends AnimalEntity {
    public StriderEntity(EntityType<? extends StriderEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a mule (plain AnimalEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class MuleEntity extends AnimalEntity {
    public MuleEntity(EntityType<? extends MuleEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

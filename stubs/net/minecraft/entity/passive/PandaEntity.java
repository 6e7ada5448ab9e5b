// Part of the Minecraft/Forge stand-in: a panda (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PandaEntity extends AnimalEntity {
    public PandaEntity(EntityType<? extends PandaEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

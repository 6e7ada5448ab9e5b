// Part of the Minecraft/Forge stand-in: an ocelot (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class OcelotEntity extends AnimalEntity {
    public OcelotEntity(EntityType<? extends OcelotEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

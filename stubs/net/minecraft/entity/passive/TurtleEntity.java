// Part of the Minecraft/Forge stand-in: a turtle (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TurtleEntity extends AnimalEntity {
    public TurtleEntity(EntityType<? extends TurtleEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

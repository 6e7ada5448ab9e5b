// Part of the Minecraft/Forge stand-in: a mooshroom (plain CowEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MooshroomEntity extends CowEntity {
    public MooshroomEntity(EntityType<? extends MooshroomEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

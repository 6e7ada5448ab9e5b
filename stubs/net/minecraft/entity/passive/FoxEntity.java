// Part of the Minecraft/Forge stand-in: a fox (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class FoxEntity extends AnimalEntity {
    public FoxEntity(EntityType<? extends FoxEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a sheep (plain AnimalEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SheepEntity extends AnimalEntity {
    public SheepEntity(EntityType<? extends SheepEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a horse (plain AnimalEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class HorseEntity extends AnimalEntity {
    public HorseEntity(EntityType<? extends HorseEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

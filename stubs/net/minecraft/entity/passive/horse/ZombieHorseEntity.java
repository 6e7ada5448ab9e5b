// Part of the Minecraft/Forge stand-in: a zombie horse (plain AnimalEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class ZombieHorseEntity extends AnimalEntity {
    public ZombieHorseEntity(EntityType<? extends ZombieHorseEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a zombie villager (plain ZombieEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieVillagerEntity extends ZombieEntity {
    public ZombieVillagerEntity(EntityType<? extends ZombieVillagerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

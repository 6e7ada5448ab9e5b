// Part of the Minecraft/Forge stand-in: a husk (plain ZombieEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class HuskEntity extends ZombieEntity {
    public HuskEntity(EntityType<? extends HuskEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a drowned (plain ZombieEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class DrownedEntity extends ZombieEntity {
    public DrownedEntity(EntityType<? extends DrownedEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

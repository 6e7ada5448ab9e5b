// Part of the Minecraft/Forge stand-in: a zombified piglin (plain ZombieEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombifiedPiglinEntity extends ZombieEntity {
    public ZombifiedPiglinEntity(EntityType<? extends ZombifiedPiglinEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

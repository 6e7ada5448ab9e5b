// Part of the Minecraft/Forge stand-in: a cave spider (plain SpiderEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CaveSpiderEntity extends SpiderEntity {
    public CaveSpiderEntity(EntityType<? extends CaveSpiderEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

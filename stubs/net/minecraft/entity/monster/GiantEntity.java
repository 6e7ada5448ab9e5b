// Part of the Minecraft/Forge stand-in: a giant (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GiantEntity extends MonsterEntity {
    public GiantEntity(EntityType<? extends GiantEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a stray (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class StrayEntity extends MonsterEntity {
    public StrayEntity(EntityType<? extends StrayEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

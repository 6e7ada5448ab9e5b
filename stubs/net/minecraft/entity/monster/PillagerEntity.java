// Part of the Minecraft/Forge stand-in: a pillager (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PillagerEntity extends MonsterEntity {
    public PillagerEntity(EntityType<? extends PillagerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

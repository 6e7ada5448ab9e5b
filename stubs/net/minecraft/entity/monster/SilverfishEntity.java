// Part of the Minecraft/Forge stand-in: a silverfish (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SilverfishEntity extends MonsterEntity {
    public SilverfishEntity(EntityType<? extends SilverfishEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

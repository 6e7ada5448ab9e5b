// Part of the Minecraft/Forge stand-in: a witch (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WitchEntity extends MonsterEntity {
    public WitchEntity(EntityType<? extends WitchEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

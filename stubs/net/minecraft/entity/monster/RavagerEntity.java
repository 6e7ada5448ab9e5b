// Part of the Minecraft/Forge stand-in: a ravager (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class RavagerEntity extends MonsterEntity {
    public RavagerEntity(EntityType<? extends RavagerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

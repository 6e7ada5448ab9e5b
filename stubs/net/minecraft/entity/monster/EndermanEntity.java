// Part of the Minecraft/Forge stand-in: an enderman (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EndermanEntity extends MonsterEntity {
    public EndermanEntity(EntityType<? extends EndermanEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

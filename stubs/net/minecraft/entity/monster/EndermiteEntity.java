// Part of the Minecraft/Forge stand-in: an endermite (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EndermiteEntity extends MonsterEntity {
    public EndermiteEntity(EntityType<? extends EndermiteEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

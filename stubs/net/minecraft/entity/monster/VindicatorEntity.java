// Part of the Minecraft/Forge stand-in: a vindicator (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VindicatorEntity extends MonsterEntity {
    public VindicatorEntity(EntityType<? extends VindicatorEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

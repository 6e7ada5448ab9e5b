// Part of the Minecraft/Forge stand-in: a blaze (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BlazeEntity extends MonsterEntity {
    public BlazeEntity(EntityType<? extends BlazeEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

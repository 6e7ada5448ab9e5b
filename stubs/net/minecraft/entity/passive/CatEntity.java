// Part of the Minecraft/Forge stand-in: a cat (plain TameableEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CatEntity extends TameableEntity {
    public CatEntity(EntityType<? extends CatEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

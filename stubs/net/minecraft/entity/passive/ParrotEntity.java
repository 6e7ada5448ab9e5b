// Part of the Minecraft/Forge stand-in: a parrot (plain TameableEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ParrotEntity extends TameableEntity {
    public ParrotEntity(EntityType<? extends ParrotEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a wolf (plain TameableEntity).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WolfEntity extends TameableEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a wandering trader (plain AgeableEntity).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WanderingTraderEntity extends AgeableEntity {
    public WanderingTraderEntity(EntityType<? extends WanderingTraderEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: a hoglin (plain AnimalEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class HoglinEntity extends AnimalEntity {
    public HoglinEntity(EntityType<? extends HoglinEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

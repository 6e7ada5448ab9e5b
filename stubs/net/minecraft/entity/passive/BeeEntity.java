// Part of the Minecraft/Forge stand-in: a bee (plain AnimalEntity that flies).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BeeEntity extends AnimalEntity {
    public BeeEntity(EntityType<? extends BeeEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_189652_ae() { // flies: no gravity
        return true;
    }
}

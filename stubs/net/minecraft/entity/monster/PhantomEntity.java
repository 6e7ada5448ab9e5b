// Part of the Minecraft/Forge stand-in: a phantom (plain MobEntity that flies).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class PhantomEntity extends MobEntity {
    public PhantomEntity(EntityType<? extends PhantomEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_189652_ae() { // flies: no gravity
        return true;
    }
}

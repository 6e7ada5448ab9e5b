// Part of the Minecraft/Forge stand-in: a bat (plain MobEntity that flies).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class BatEntity extends MobEntity {
    public BatEntity(EntityType<? extends BatEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_189652_ae() { // flies: no gravity
        return true;
    }
}

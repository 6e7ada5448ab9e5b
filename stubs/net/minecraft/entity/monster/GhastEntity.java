// Part of the Minecraft/Forge stand-in: a ghast (plain MobEntity that flies).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class GhastEntity extends MobEntity {
    public GhastEntity(EntityType<? extends GhastEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_189652_ae() { // flies: no gravity
        return true;
    }
}

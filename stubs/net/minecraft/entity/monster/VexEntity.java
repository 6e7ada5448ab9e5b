// Part of the Minecraft/Forge stand-in: a vex (plain MonsterEntity that flies).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VexEntity extends MonsterEntity {
    public VexEntity(EntityType<? extends VexEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_189652_ae() { // flies: no gravity
        return true;
    }
}

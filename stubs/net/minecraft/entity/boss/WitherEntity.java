// Part of the Minecraft/Forge stand-in: the wither (plain MonsterEntity that flies).
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

public class WitherEntity extends MonsterEntity {
    public WitherEntity(EntityType<? extends WitherEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_189652_ae() { // flies: no gravity
        return true;
    }
}

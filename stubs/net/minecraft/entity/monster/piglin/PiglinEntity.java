// Part of the Minecraft/Forge stand-in: a piglin (plain MonsterEntity).
package net.minecraft.entity.monster.piglin;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

public class PiglinEntity extends MonsterEntity {
    public PiglinEntity(EntityType<? extends PiglinEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

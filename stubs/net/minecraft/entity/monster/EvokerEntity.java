// Part of the Minecraft/Forge stand-in: an evoker (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EvokerEntity extends MonsterEntity {
    public EvokerEntity(EntityType<? extends EvokerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

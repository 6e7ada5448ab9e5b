// Part of the Minecraft/Forge stand-in: an illusioner (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class IllusionerEntity extends MonsterEntity {
    public IllusionerEntity(EntityType<? extends IllusionerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

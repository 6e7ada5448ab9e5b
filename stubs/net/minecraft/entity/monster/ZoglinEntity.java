// Part of the Minecraft/Forge stand-in: a zoglin (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZoglinEntity extends MonsterEntity {
    public ZoglinEntity(EntityType<? extends ZoglinEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

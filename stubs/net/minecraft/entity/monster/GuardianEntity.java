// Part of the Minecraft/Forge stand-in: a guardian (plain MonsterEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GuardianEntity extends MonsterEntity {
    public GuardianEntity(EntityType<? extends GuardianEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

// Part of the Minecraft/Forge stand-in: an elder guardian (plain GuardianEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ElderGuardianEntity extends GuardianEntity {
    public ElderGuardianEntity(EntityType<? extends ElderGuardianEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

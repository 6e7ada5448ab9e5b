// Part of the Minecraft/Forge stand-in: a magma cube (plain SlimeEntity).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MagmaCubeEntity extends SlimeEntity {
    public MagmaCubeEntity(EntityType<? extends MagmaCubeEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

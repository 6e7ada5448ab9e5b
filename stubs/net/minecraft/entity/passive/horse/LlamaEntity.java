// Part of the Minecraft/Forge stand-in: a llama (plain AnimalEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class LlamaEntity extends AnimalEntity {
    public LlamaEntity(EntityType<? extends LlamaEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

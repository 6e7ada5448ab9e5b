// Part of the Minecraft/Forge stand-in: a trader llama (plain LlamaEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TraderLlamaEntity extends LlamaEntity {
    public TraderLlamaEntity(EntityType<? extends TraderLlamaEntity> type, World worldIn) {
        super(type, worldIn);
    }
}

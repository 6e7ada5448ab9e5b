// Part of the Minecraft/Forge stand-in: item-textured particle.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    public ItemParticleData(ParticleType<ItemParticleData> particleType, ItemStack itemStack) {
    }
}

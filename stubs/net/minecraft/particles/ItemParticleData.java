// Part of the Minecraft/Forge stand-in: item-textured particle.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> particleType;
    private final ItemStack itemStack;

    public ItemParticleData(ParticleType<ItemParticleData> particleType, ItemStack itemStack) {
        this.particleType = particleType;
        this.itemStack = itemStack;
    }

    @Override
    public ParticleType<ItemParticleData> func_197554_b() {
        return particleType;
    }

    @Override
    public String func_197555_a() {
        return particleType.getRegistryName() + " " + itemStack;
    }

    public ItemStack func_197556_c() { // getItemStack
        return itemStack;
    }
}

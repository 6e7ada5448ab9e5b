// Part of the Minecraft/Forge stand-in: something that a Forge registry holds under a name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();
}

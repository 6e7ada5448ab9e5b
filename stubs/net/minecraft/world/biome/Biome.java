// Part of the Minecraft/Forge stand-in: a biome, known by its registry name only.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
    public Biome(ResourceLocation name) {
        setRegistryName(name);
    }

    @Override
    public String toString() {
        return "Biome[" + getRegistryName() + "]";
    }
}

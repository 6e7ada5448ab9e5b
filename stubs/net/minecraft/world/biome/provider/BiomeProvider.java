// Part of the Minecraft/Forge stand-in: source of biomes for generation (a type only; nothing calls it).
package net.minecraft.world.biome.provider;

public abstract class BiomeProvider {
}

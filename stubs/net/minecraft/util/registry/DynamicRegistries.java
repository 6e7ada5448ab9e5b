// Part of the Minecraft/Forge stand-in: the world's data-driven registries (biomes, filled from BiomeRegistry).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeRegistry;

public class DynamicRegistries {
    private static DynamicRegistries builtin;
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<RegistryKey<?>, MutableRegistry<?>>();

    public DynamicRegistries() {
        MutableRegistry<Biome> biomes = func_243612_b(Registry.field_239720_u_);
        for (Biome b : BiomeRegistry.all())
            biomes.func_218381_a(RegistryKey.func_240903_a_(Registry.field_239720_u_, b.getRegistryName()), b);
    }

    public static synchronized DynamicRegistries func_239770_b_() { // builtin registries (one shared instance here)
        if (builtin == null) builtin = new DynamicRegistries();
        return builtin;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) { // getRegistry (created empty when unknown)
        // The game throws IllegalStateException for a registry it lacks instead of creating an
        // empty one.
        MutableRegistry<E> r = (MutableRegistry<E>) registries.get(key);
        if (r == null) {
            r = new SimpleRegistry<E>(key);
            registries.put(key, r);
        }
        return r;
    }
}

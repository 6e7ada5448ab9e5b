// Part of the Minecraft/Forge stand-in: a keyed registry (used here for the dynamic biome registry).
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public abstract class Registry<T> implements Iterable<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("minecraft", "worldgen/biome")); // BIOME_KEY

    private final RegistryKey<? extends Registry<T>> registryKey;

    protected Registry(RegistryKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    public abstract T func_82594_a(ResourceLocation name); // getOrDefault (null when missing)

    @Override
    public String toString() {
        return "Registry[" + registryKey + "]";
    }
}

// Part of the Minecraft/Forge stand-in: a keyed registry (used here for the dynamic biome registry).
package net.minecraft.util.registry;

import java.util.Optional;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public abstract class Registry<T> implements Iterable<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("minecraft", "worldgen/biome")); // BIOME_KEY

    private final RegistryKey<? extends Registry<T>> registryKey;

    protected Registry(RegistryKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    public RegistryKey<? extends Registry<T>> func_243578_f() { // getRegistryKey
        return registryKey;
    }

    public abstract ResourceLocation func_177774_c(T value); // getKey

    public abstract T func_230516_a_(RegistryKey<T> key); // getValueForKey

    public abstract T func_82594_a(ResourceLocation name); // getOrDefault (null when missing)

    public abstract Set<ResourceLocation> func_148742_b(); // keySet

    public Optional<T> func_241873_b(ResourceLocation name) { // getOptional
        return Optional.ofNullable(func_82594_a(name));
    }

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value) { // register
        ((MutableRegistry<V>) registry).func_218381_a(RegistryKey.func_240903_a_(registry.registryKey, name), value);
        return value;
    }

    @Override
    public String toString() {
        return "Registry[" + registryKey + "]";
    }
}

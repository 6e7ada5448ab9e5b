// Part of the Minecraft/Forge stand-in: interned key naming a registry, or an entry inside a registry.
package net.minecraft.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> UNIVERSE = new ConcurrentHashMap<String, RegistryKey<?>>();
    private final ResourceLocation parent;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation parent, ResourceLocation location) {
        this.parent = parent;
        this.location = location;
    }

    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registryKey, ResourceLocation location) { // getOrCreateKey
        return create(registryKey.location, location);
    }

    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) { // getOrCreateRootKey
        return create(new ResourceLocation("minecraft", "root"), location);
    }

    @SuppressWarnings("unchecked")
    private static <T> RegistryKey<T> create(ResourceLocation parent, ResourceLocation location) {
        String id = (parent + ":" + location).intern();
        return (RegistryKey<T>) UNIVERSE.computeIfAbsent(id, k -> new RegistryKey<T>(parent, location));
    }

    public ResourceLocation func_240901_a_() { // getLocation
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + parent + " / " + location + "]";
    }
}

// Part of the Minecraft/Forge stand-in: map-backed registry.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class SimpleRegistry<T> extends MutableRegistry<T> {
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<ResourceLocation, T>();
    private final Map<T, ResourceLocation> byValue = new HashMap<T, ResourceLocation>();

    public SimpleRegistry(RegistryKey<? extends Registry<T>> registryKey) {
        super(registryKey);
    }

    @Override
    public <V extends T> V func_218381_a(RegistryKey<T> key, V value) {
        // A null value is stored without complaint; the game's registry rejects it with a null
        // check.
        byName.put(key.func_240901_a_(), value);
        byValue.put(value, key.func_240901_a_());
        return value;
    }

    @Override
    public T func_82594_a(ResourceLocation name) {
        return byName.get(name);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byName.values()).iterator();
    }
}

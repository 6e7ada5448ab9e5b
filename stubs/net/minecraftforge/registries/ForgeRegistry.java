// Part of the Minecraft/Forge stand-in: a plain registry keyed by ResourceLocation, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    /**
     * Gives no integer ID and never locks the registry, unlike Forge.
     */
    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null)
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        V old = entries.get(name);
        if (old != null && old != value)
            throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + value);
        entries.put(name, value);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values)
            register(v);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    /**
     * Null for any unknown name, whereas Forge gives a defaulted registry's default entry, such as
     * air for blocks.
     */
    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}

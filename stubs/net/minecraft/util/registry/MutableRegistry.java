// Part of the Minecraft/Forge stand-in: a registry that entries can be added to.
package net.minecraft.util.registry;

public abstract class MutableRegistry<T> extends Registry<T> {
    protected MutableRegistry(RegistryKey<? extends Registry<T>> registryKey) {
        super(registryKey);
    }

    public abstract <V extends T> V func_218381_a(RegistryKey<T> key, V value); // register (the host also takes a Lifecycle)
}

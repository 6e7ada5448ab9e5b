// Part of the Minecraft/Forge stand-in: registry events fired on the mod bus by the loader.
package net.minecraftforge.event;

import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IGenericEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Registry events match listeners by entry type; Register ignores its name, which Forge keeps for
 * getName.
 */
public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends Event implements IGenericEvent<T> {
    private final Class<T> type;

    RegistryEvent(Class<T> type) {
        this.type = type;
    }

    @Override
    public Type getGenericType() {
        return type;
    }

    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(ResourceLocation name, IForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}

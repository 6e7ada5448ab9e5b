// Part of the Minecraft/Forge stand-in: an event whose listeners are chosen by a generic type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public interface IGenericEvent<T> {
    Type getGenericType();
}

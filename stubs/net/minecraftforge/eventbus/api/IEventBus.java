// Part of the Minecraft/Forge stand-in: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its @SubscribeEvent instance methods; a Class: its static ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer, Class<T> eventType);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}

// Part of the Minecraft/Forge stand-in: fired on the mod bus when models (and, here, entity renderers) are registered.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}

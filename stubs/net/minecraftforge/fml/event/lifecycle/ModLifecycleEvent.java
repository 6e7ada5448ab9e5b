// Part of the Minecraft/Forge stand-in: base of the setup events fired on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ModLifecycleEvent extends Event {
    /** Runs the work at once: the stand-in has no parallel mod loading. */
}

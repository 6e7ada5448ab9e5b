// Part of the Minecraft/Forge stand-in: keyboard input; only the key-repeat switch is kept.
package net.minecraft.client;

public class KeyboardListener {
    private boolean repeatEvents;

    public void func_197967_a(boolean repeatEvents) { // enableRepeatEvents
        this.repeatEvents = repeatEvents;
    }

    public boolean isRepeatEvents() {
        return repeatEvents;
    }
}

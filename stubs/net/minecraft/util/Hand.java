// Part of the Minecraft/Forge stand-in: main or off hand.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}

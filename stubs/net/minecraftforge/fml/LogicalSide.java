// Part of the Minecraft/Forge stand-in: the logical sides.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}

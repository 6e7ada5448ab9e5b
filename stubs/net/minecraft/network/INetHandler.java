// Part of the Minecraft/Forge stand-in: something that handles packets of a connection.
package net.minecraft.network;

public interface INetHandler {
}

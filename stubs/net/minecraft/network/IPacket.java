// Part of the Minecraft/Forge stand-in: a packet handled by a net handler of type T.
package net.minecraft.network;

public interface IPacket<T extends INetHandler> {
}

// Part of the Minecraft/Forge stand-in: resends a chunk to a client (here: names the chunk and section mask).
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.world.chunk.Chunk;

public class SChunkDataPacket implements IPacket<INetHandler> {
    public SChunkDataPacket(Chunk chunk, int changedSectionFilter) {
    }
}

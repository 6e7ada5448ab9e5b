// Part of the Minecraft/Forge stand-in: resends a chunk to a client (here: names the chunk and section mask).
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.world.chunk.Chunk;

public class SChunkDataPacket implements IPacket<INetHandler> {
    private final int chunkX;
    private final int chunkZ;
    private final int availableSections;

    public SChunkDataPacket(Chunk chunk, int changedSectionFilter) {
        this.chunkX = chunk.func_76632_l().field_77276_a;
        this.chunkZ = chunk.func_76632_l().field_77275_b;
        this.availableSections = changedSectionFilter;
    }

    public int func_149273_e() { // getChunkX
        return chunkX;
    }

    public int func_149271_f() { // getChunkZ
        return chunkZ;
    }

    public int func_149276_g() { // getAvailableSections
        return availableSections;
    }
}

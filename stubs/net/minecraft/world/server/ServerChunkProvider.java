// Part of the Minecraft/Forge stand-in: the server world's chunk source; here it only hands out the generator.
package net.minecraft.world.server;

import net.minecraft.world.gen.ChunkGenerator;

public class ServerChunkProvider {
    private final ChunkGenerator generator;

    public ServerChunkProvider(ServerWorld world) {
        this.generator = new ChunkGenerator(world);
    }

    public ChunkGenerator func_201711_g() { // getChunkGenerator
        return generator;
    }
}

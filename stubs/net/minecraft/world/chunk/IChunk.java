// Part of the Minecraft/Forge stand-in: a chunk column as seen by generic code.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.BiomeContainer;

public interface IChunk extends IBlockReader {
    BiomeContainer func_225549_i_(); // getBiomes

    ChunkPos func_76632_l(); // getPos
}

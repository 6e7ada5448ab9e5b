// Part of the Minecraft/Forge stand-in: a chunk column as seen by generic code.
package net.minecraft.world.chunk;

import net.minecraft.world.IBlockReader;

public interface IChunk extends IBlockReader {
}

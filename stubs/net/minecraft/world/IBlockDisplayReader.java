// Part of the Minecraft/Forge stand-in: block reader that also knows light levels.
package net.minecraft.world;

public interface IBlockDisplayReader extends IBlockReader {
}

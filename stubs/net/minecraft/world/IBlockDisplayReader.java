// Part of the Minecraft/Forge stand-in: block reader that also knows light levels.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IBlockDisplayReader extends IBlockReader {
    int func_226658_a_(LightType type, BlockPos pos); // getLightFor
}

// Part of the Minecraft/Forge stand-in: chooses the block state a feature places.
package net.minecraft.world.gen.blockstateprovider;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public abstract class BlockStateProvider {
    public abstract BlockState getBlockState(Random rand, BlockPos pos);
}

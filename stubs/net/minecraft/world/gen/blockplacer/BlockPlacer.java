// Part of the Minecraft/Forge stand-in: how a feature puts a chosen block state into the world.
package net.minecraft.world.gen.blockplacer;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;

public abstract class BlockPlacer {
    public abstract void place(ISeedReader world, BlockPos pos, BlockState state, Random rand);
}

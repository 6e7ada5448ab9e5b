// Part of the Minecraft/Forge stand-in: a dispenser as seen by its behaviours (world, position, state).
package net.minecraft.dispenser;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public interface IBlockSource extends IPosition {
    BlockPos func_180699_d(); // getBlockPos

    BlockState func_189992_e(); // getBlockState

    <T extends TileEntity> T func_150835_j(); // getBlockTileEntity

    ServerWorld func_197524_h(); // getWorld
}

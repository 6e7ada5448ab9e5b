// Part of the Minecraft/Forge stand-in: a dispenser as seen by its behaviours (world, position, state).
package net.minecraft.dispenser;

import net.minecraft.block.BlockState;
import net.minecraft.world.server.ServerWorld;

public interface IBlockSource extends IPosition {
    BlockState func_189992_e(); // getBlockState

    ServerWorld func_197524_h(); // getWorld
}

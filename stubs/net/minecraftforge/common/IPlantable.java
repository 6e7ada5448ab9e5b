// Part of the Minecraft/Forge stand-in: a block that grows on another (saplings, bushes, crops).
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public interface IPlantable {
    BlockState getPlant(IBlockReader world, BlockPos pos);
}

// Part of the Minecraft/Forge stand-in: read access to block states and tile entities.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;

public interface IBlockReader {
    @Nullable
    TileEntity func_175625_s(BlockPos pos); // getTileEntity

    BlockState func_180495_p(BlockPos pos); // getBlockState

    default BlockRayTraceResult func_217299_a(RayTraceContext context) { // rayTraceBlocks
        return RayTraceContext.trace(this, context);
    }
}

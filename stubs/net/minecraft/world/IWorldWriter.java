// Part of the Minecraft/Forge stand-in: world write access (blocks and entities).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public interface IWorldWriter {
    boolean func_180501_a(BlockPos pos, BlockState state, int flags); // setBlockState

    // destroyBlock: drops the block's items when dropBlock, then sets air; false when it was air
    boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft);

    default boolean func_175655_b(BlockPos pos, boolean dropBlock) { // destroyBlock
        return func_241212_a_(pos, dropBlock, null, 512);
    }

    boolean func_217376_c(Entity entity); // addEntity
}

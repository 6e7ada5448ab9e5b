// Part of the Minecraft/Forge stand-in: the dead bush (grows on sand, dirt, podzol).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class DeadBushBlock extends BushBlock {
    public DeadBushBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos) {
        Block b = state.func_177230_c();
        return b == Blocks.field_150354_m || b == Blocks.field_150346_d || b == Blocks.field_196661_l;
    }
}

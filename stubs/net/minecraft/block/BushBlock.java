// Part of the Minecraft/Forge stand-in: plants that need suitable ground below (Forge IPlantable).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    public BushBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    // isValidGround
    protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos) {
        Block b = state.func_177230_c();
        return b == Blocks.field_196658_i || b == Blocks.field_150346_d || b == Blocks.field_196661_l || b == Blocks.field_150458_ak;
    }
}

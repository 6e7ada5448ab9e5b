// Part of the Minecraft/Forge stand-in: the chest (facing, waterlogged; holds a ChestTileEntity).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockReader;

public class ChestBlock extends Block {
    public ChestBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH)
                .func_206870_a(BlockStateProperties.field_208198_y, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Only facing and waterlogged are registered, unlike vanilla's chest, which also has a
        // type property marking single, left and right halves.
        builder.func_206894_a(BlockStateProperties.field_208157_J, BlockStateProperties.field_208198_y);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new ChestTileEntity();
    }
}

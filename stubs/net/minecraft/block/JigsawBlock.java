// Part of the Minecraft/Forge stand-in: the jigsaw block (holds a JigsawTileEntity).
package net.minecraft.block;

import net.minecraft.tileentity.JigsawTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/**
 * Unlike vanilla, this jigsaw has no orientation block-state property.
 */
public class JigsawBlock extends Block {
    public JigsawBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new JigsawTileEntity();
    }
}

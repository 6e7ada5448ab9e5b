// Part of the Minecraft/Forge stand-in: the structure block (holds a StructureBlockTileEntity).
package net.minecraft.block;

import net.minecraft.tileentity.StructureBlockTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/**
 * Unlike vanilla, this structure block has no mode property.
 */
public class StructureBlock extends Block {
    public StructureBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new StructureBlockTileEntity();
    }
}

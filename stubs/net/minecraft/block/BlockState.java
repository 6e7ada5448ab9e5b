// Part of the Minecraft/Forge stand-in: one shared state of a block (compare by identity), with the Forge state hooks.
package net.minecraft.block;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;

public class BlockState extends AbstractBlock.AbstractBlockState {
    public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    // ---- Forge state hooks (delegate to the block) ----

    public boolean isAir(IBlockReader world, BlockPos pos) {
        return func_196958_f();
    }

    public float getExplosionResistance(IBlockReader world, BlockPos pos, Explosion explosion) {
        return field_235892_c_.getExplosionResistance(this, world, pos, explosion);
    }

    public boolean hasTileEntity() {
        return field_235892_c_.hasTileEntity(this);
    }

    @Nullable
    public TileEntity createTileEntity(IBlockReader world) {
        return field_235892_c_.createTileEntity(this, world);
    }

    public int getLightValue(IBlockReader world, BlockPos pos) {
        return field_235892_c_.getLightValue(this, world, pos);
    }
}

// Part of the Minecraft/Forge stand-in: one shared state of a block (compare by identity), with the Forge state hooks.
package net.minecraft.block;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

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

    public boolean isFlammable(IBlockReader world, BlockPos pos, Direction face) {
        return field_235892_c_.isFlammable(this, world, pos, face);
    }

    public int getFlammability(IBlockReader world, BlockPos pos, Direction face) {
        return field_235892_c_.getFlammability(this, world, pos, face);
    }

    public boolean canSustainPlant(IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
        return field_235892_c_.canSustainPlant(this, world, pos, facing, plantable);
    }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        field_235892_c_.onBlockExploded(this, world, pos, explosion);
    }

    public void catchFire(World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        field_235892_c_.catchFire(this, world, pos, face, igniter);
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

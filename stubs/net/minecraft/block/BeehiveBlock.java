// Part of the Minecraft/Forge stand-in: bee nests and hives (facing and honey level).
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

/**
 * Unlike Minecraft's beehive, which extends ContainerBlock and keeps bees in a tile entity, this
 * stub only holds facing and honey level.
 */
public class BeehiveBlock extends Block {
    public static final DirectionProperty field_226872_b_ = BlockStateProperties.field_208157_J; // FACING
    public static final IntegerProperty field_226873_c_ = BlockStateProperties.field_226896_ao_; // HONEY_LEVEL

    public BeehiveBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_226873_c_, 0).func_206870_a(field_226872_b_, Direction.NORTH));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_226873_c_, field_226872_b_);
    }
}

// Part of the Minecraft/Forge stand-in: the water and lava blocks (source only, no flow).
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class FlowingFluidBlock extends Block {
    public static final IntegerProperty field_176367_b = BlockStateProperties.field_208130_ae; // LEVEL

    public FlowingFluidBlock(Supplier<? extends FlowingFluid> supplier, AbstractBlock.Properties properties) {
        // The fluid supplier is ignored here; Forge's block keeps it.
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_176367_b, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176367_b);
    }
}

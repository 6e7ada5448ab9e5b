// Part of the Minecraft/Forge stand-in: picks among block states by integer weight.
package net.minecraft.world.gen.blockstateprovider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class WeightedBlockStateProvider extends BlockStateProvider {
    private final List<BlockState> states = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private int total;

    // addWeightedBlockstate
    public WeightedBlockStateProvider func_227407_a_(BlockState state, int weight) {
        states.add(state);
        weights.add(weight);
        total += weight;
        return this;
    }

    @Override
    public BlockState getBlockState(Random rand, BlockPos pos) {
        if (total <= 0) return null;
        int r = rand.nextInt(total);
        for (int i = 0; i < states.size(); i++) {
            r -= weights.get(i);
            if (r < 0) return states.get(i);
        }
        return states.get(states.size() - 1);
    }
}

// Part of the Minecraft/Forge stand-in: the configured features and placements the mod names.
package net.minecraft.world.gen.feature;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.feature.template.PlainBlocks;
import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class Features {
    // A jungle tree: jungle logs under jungle leaves.
    public static final ConfiguredFeature<?, ?> field_243914_cG = new TreeFeature().func_225566_b_(
            new BaseTreeFeatureConfig(named("minecraft:jungle_log"), named("minecraft:jungle_leaves"), 4, 2));

    private static BlockStateProvider named(final String id) {
        return new BlockStateProvider() {
            @Override
            public BlockState getBlockState(Random rand, BlockPos pos) {
                return PlainBlocks.get(id);
            }
        };
    }

    public static class Placements {
        // The origin moved to the top of its column (one above the highest motion-blocking block).
        public static final ConfiguredPlacement field_244002_m = new ConfiguredPlacement("heightmap",
                (world, rand, p) -> Stream.of(new BlockPos(p.func_177958_n(),
                        Heightmap.height(world, Heightmap.Type.MOTION_BLOCKING, p.func_177958_n(), p.func_177952_p()), p.func_177952_p())));
    }
}

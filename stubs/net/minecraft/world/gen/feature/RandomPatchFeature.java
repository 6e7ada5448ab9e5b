// Part of the Minecraft/Forge stand-in: scatters a block state over free spots around the origin.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;

public class RandomPatchFeature extends Feature<BlockClusterFeatureConfig> {
    public RandomPatchFeature() {
        super("random_patch");
    }

    @Override
    public boolean place(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, BlockClusterFeatureConfig config) {
        BlockPos base = config.project
                ? new BlockPos(pos.func_177958_n(), Heightmap.height(world, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p())
                : pos;
        int placed = 0;
        for (int i = 0; i < config.tries; i++) {
            BlockPos target = new BlockPos(
                    base.func_177958_n() + rand.nextInt(config.xSpread + 1) - rand.nextInt(config.xSpread + 1),
                    base.func_177956_o() + rand.nextInt(config.ySpread + 1) - rand.nextInt(config.ySpread + 1),
                    base.func_177952_p() + rand.nextInt(config.zSpread + 1) - rand.nextInt(config.zSpread + 1));
            if (target.func_177956_o() < 1 || target.func_177956_o() > 255) continue;
            BlockPos below = new BlockPos(target.func_177958_n(), target.func_177956_o() - 1, target.func_177952_p());
            BlockState here = world.func_180495_p(target);
            BlockState under = world.func_180495_p(below);
            if (!isFree(here, config.canReplace)) continue;
            Material underMat = under.func_185904_a();
            if (underMat == Material.field_151579_a || under.func_177230_c() instanceof FlowingFluidBlock) continue;
            if (!config.whitelist.isEmpty() && !config.whitelist.contains(under.func_177230_c())) continue;
            if (config.blacklist.contains(under)) continue;
            // Unlike the game, which draws one state per call and places it only where that state
            // can stay, this stub draws a state on each try and checks only the spot and the block
            // below.
            BlockState state = config.stateProvider.getBlockState(rand, target);
            if (state == null) continue;
            config.blockPlacer.place(world, target, state, rand);
            placed++;
        }
        return placed > 0;
    }

    private static boolean isFree(BlockState state, boolean canReplace) {
        Material m = state.func_185904_a();
        if (m == Material.field_151579_a) return true;
        return canReplace && (m == Material.field_151585_k || m == Material.field_151582_l);
    }
}

// Part of the Minecraft/Forge stand-in: a plain tree, a trunk of logs under a round crown of leaves.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class TreeFeature extends Feature<BaseTreeFeatureConfig> {
    public TreeFeature() {
        super("tree");
    }

    @Override
    public boolean place(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, BaseTreeFeatureConfig config) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        int height = config.baseHeight + (config.randomHeight > 0 ? rand.nextInt(config.randomHeight + 1) : 0);
        if (y < 1 || y + height + 1 > 255) return false;
        BlockState ground = world.func_180495_p(new BlockPos(x, y - 1, z));
        // Any ground that is not air or a fluid passes here, while the game needs soil such as
        // dirt or grass.
        if (ground.func_185904_a() == Material.field_151579_a || ground.func_177230_c() instanceof FlowingFluidBlock) return false;
        for (int i = 0; i < height; i++) {
            if (!canReplace(world.func_180495_p(new BlockPos(x, y + i, z)))) return false;
        }
        int top = y + height - 1;
        // The crown is a fixed shape set by height alone, where the game shapes trunk and crown
        // with placers from its config.
        for (int ly = top - 2; ly <= top + 1; ly++) {
            int r = ly >= top ? 1 : 2;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && (ly > top || rand.nextInt(2) == 0)) continue;
                    BlockPos p = new BlockPos(x + dx, ly, z + dz);
                    if (canReplace(world.func_180495_p(p))) {
                        world.func_180501_a(p, config.leavesProvider.getBlockState(rand, p), 2);
                    }
                }
            }
        }
        for (int i = 0; i < height; i++) {
            BlockPos p = new BlockPos(x, y + i, z);
            world.func_180501_a(p, config.trunkProvider.getBlockState(rand, p), 2);
        }
        return true;
    }

    private static boolean canReplace(BlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151579_a || m == Material.field_151585_k || m == Material.field_151582_l
                || m == Material.field_151584_j || m == Material.field_151597_y;
    }
}

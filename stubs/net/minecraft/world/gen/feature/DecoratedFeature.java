// Part of the Minecraft/Forge stand-in: runs the inner feature at every position the placement gives.
package net.minecraft.world.gen.feature;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class DecoratedFeature extends Feature<DecoratedFeatureConfig> {
    static final DecoratedFeature INSTANCE = new DecoratedFeature();

    public DecoratedFeature() {
        super("decorated");
    }

    @Override
    public boolean place(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, DecoratedFeatureConfig config) {
        boolean any = false;
        Iterator<BlockPos> it = config.decorator.getPositions(world, rand, pos).iterator();
        while (it.hasNext()) {
            if (config.feature.func_242765_a(world, generator, rand, it.next())) any = true;
        }
        return any;
    }
}

// Part of the Minecraft/Forge stand-in: a kind of world feature and its placement code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class Feature<FC extends IFeatureConfig> {
    public static final Feature<BlockClusterFeatureConfig> field_227248_z_ = new RandomPatchFeature(); // RANDOM_PATCH

    private final ResourceLocation name;

    protected Feature(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public ConfiguredFeature<FC, ?> func_225566_b_(FC config) { // withConfiguration
        return new ConfiguredFeature<>(this, config);
    }

    // Places the feature at pos; true when something was placed.
    public abstract boolean place(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, FC config);
}

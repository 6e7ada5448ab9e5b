// Part of the Minecraft/Forge stand-in: a feature with its configuration, ready to place.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.IDecoratable;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> implements IDecoratable<ConfiguredFeature<?, ?>> {
    public final F feature;
    public final FC config;

    public ConfiguredFeature(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    @Override
    public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement placement) { // withPlacement
        return new ConfiguredFeature<>(DecoratedFeature.INSTANCE, new DecoratedFeatureConfig(this, placement));
    }

    // generate; the chunk generator may be null.
    public boolean func_242765_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos) {
        return feature.place(world, generator, rand, pos, config);
    }

    @Override
    public String toString() {
        return "ConfiguredFeature[" + feature.getRegistryName() + "]";
    }
}

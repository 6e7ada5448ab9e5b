// Part of the Minecraft/Forge stand-in: an inner configured feature and the placement that spreads it.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class DecoratedFeatureConfig implements IFeatureConfig {
    public final ConfiguredFeature<?, ?> feature;
    public final ConfiguredPlacement decorator;

    public DecoratedFeatureConfig(ConfiguredFeature<?, ?> feature, ConfiguredPlacement decorator) {
        this.feature = feature;
        this.decorator = decorator;
    }
}

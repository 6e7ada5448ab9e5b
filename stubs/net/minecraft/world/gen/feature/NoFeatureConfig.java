// Part of the Minecraft/Forge stand-in: the empty configuration.
package net.minecraft.world.gen.feature;

public class NoFeatureConfig implements IFeatureConfig {
}

// Part of the Minecraft/Forge stand-in: marker for feature and structure configurations.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}

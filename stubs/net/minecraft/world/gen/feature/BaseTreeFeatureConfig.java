// Part of the Minecraft/Forge stand-in: a plain tree's trunk and leaf states and trunk height.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

public class BaseTreeFeatureConfig implements IFeatureConfig {
    public final BlockStateProvider trunkProvider;
    public final BlockStateProvider leavesProvider;
    public final int baseHeight;
    public final int randomHeight;

    public BaseTreeFeatureConfig(BlockStateProvider trunkProvider, BlockStateProvider leavesProvider, int baseHeight, int randomHeight) {
        this.trunkProvider = trunkProvider;
        this.leavesProvider = leavesProvider;
        this.baseHeight = baseHeight;
        this.randomHeight = randomHeight;
    }
}

// Part of the Minecraft/Forge stand-in: a jigsaw structure's start pool and depth.
package net.minecraft.world.gen.feature.structure;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class VillageConfig implements IFeatureConfig {
    public static final Codec<VillageConfig> field_236533_a_ = new Codec<VillageConfig>() { // CODEC (nothing encodes here)
        @Override
        public String toString() {
            return "VillageConfig.CODEC";
        }
    };

    private final Supplier<JigsawPattern> startPool;
    private final int size;

    /**
     * The constructor takes any size, whereas Minecraft's codec only reads depths from 0 to 7.
     */
    public VillageConfig(Supplier<JigsawPattern> startPool, int size) {
        this.startPool = startPool;
        this.size = size;
    }

    public Supplier<JigsawPattern> getStartPool() {
        return startPool;
    }

    public int getSize() {
        return size;
    }
}

// Part of the Minecraft/Forge stand-in: a kind of structure, with the vanilla structures the mod names.
package net.minecraft.world.gen.feature.structure;

import com.mojang.serialization.Codec;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public abstract class Structure<C extends IFeatureConfig> {
    public static final Structure<VillageConfig> field_236366_b_ = new JigsawStructure(VillageConfig.field_236533_a_, 0, true, true, "pillager_outpost"); // PILLAGER_OUTPOST
    /**
     * These structures are built with a null codec, while Minecraft's structures each carry their
     * config's codec.
     */
    public static final Structure<NoFeatureConfig> field_236368_d_ = new WoodlandMansionStructure(); // MANSION
    public static final Structure<NoFeatureConfig> field_236369_e_ = new JunglePyramidStructure(); // JUNGLE_PYRAMID
    public static final Structure<NoFeatureConfig> field_236370_f_ = new DesertPyramidStructure(); // DESERT_PYRAMID
    public static final Structure<NoFeatureConfig> field_236375_k_ = new StrongholdStructure(); // STRONGHOLD
    public static final Structure<NoFeatureConfig> field_236376_l_ = new OceanMonumentStructure(); // MONUMENT
    public static final Structure<NoFeatureConfig> field_236378_n_ = new FortressStructure(); // FORTRESS
    public static final Structure<NoFeatureConfig> field_236379_o_ = new EndCityStructure(); // END_CITY
    public static final Structure<VillageConfig> field_236381_q_ = new JigsawStructure(VillageConfig.field_236533_a_, 0, true, true, "village"); // VILLAGE

    private final Codec<C> codec;
    private final String name;

    protected Structure(Codec<C> codec, String name) {
        this.codec = codec;
        this.name = name;
    }

    // isFeatureChunk: whether the chunk may hold this structure.
    protected boolean func_230363_a_(ChunkGenerator generator, BiomeProvider biomes, long seed, SharedSeedRandom rand, int chunkX, int chunkZ,
            Biome biome, ChunkPos chunkPos, C config) {
        // Every chunk passes here, as in Minecraft's base class, but none of these stub structures
        // overrides this method. The biome and spacing checks of Minecraft's own structures
        // therefore never run.
        return true;
    }

    @Override
    public String toString() {
        return "Structure[" + name + "]";
    }
}

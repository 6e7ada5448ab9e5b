// Part of the Minecraft/Forge stand-in: the table of vanilla biomes that the biome registry serves.
package net.minecraft.world.biome;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public final class BiomeRegistry {
    private static final Map<ResourceLocation, Biome> BIOMES = new LinkedHashMap<>();
    static {
        String[] names = { "ocean", "plains", "desert", "mountains", "forest", "taiga", "swamp", "river", "nether_wastes",
                "the_end", "frozen_ocean", "frozen_river", "snowy_tundra", "snowy_mountains", "mushroom_fields",
                "mushroom_field_shore", "beach", "desert_hills", "wooded_hills", "taiga_hills", "mountain_edge", "jungle",
                "jungle_hills", "jungle_edge", "deep_ocean", "stone_shore", "snowy_beach", "birch_forest",
                "birch_forest_hills", "dark_forest", "snowy_taiga", "snowy_taiga_hills", "giant_tree_taiga",
                "giant_tree_taiga_hills", "wooded_mountains", "savanna", "savanna_plateau", "badlands",
                "wooded_badlands_plateau", "badlands_plateau", "small_end_islands", "end_midlands", "end_highlands",
                "end_barrens", "warm_ocean", "lukewarm_ocean", "cold_ocean", "deep_warm_ocean", "deep_lukewarm_ocean",
                "deep_cold_ocean", "deep_frozen_ocean", "the_void", "sunflower_plains", "desert_lakes", "gravelly_mountains",
                "flower_forest", "taiga_mountains", "swamp_hills", "ice_spikes", "modified_jungle", "modified_jungle_edge",
                "tall_birch_forest", "tall_birch_hills", "dark_forest_hills", "snowy_taiga_mountains", "giant_spruce_taiga",
                "giant_spruce_taiga_hills", "modified_gravelly_mountains", "shattered_savanna", "shattered_savanna_plateau",
                "eroded_badlands", "modified_wooded_badlands_plateau", "modified_badlands_plateau", "bamboo_jungle",
                "bamboo_jungle_hills", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas" };
        // Each name becomes a bare Biome holding only its registry name, none of the climate,
        // colours, features or spawn settings of Minecraft's biomes.
        for (String n : names) {
            ResourceLocation rl = new ResourceLocation("minecraft", n);
            BIOMES.put(rl, new Biome(rl));
        }
    }
    // the biome new chunks are filled with
    public static final Biome PLAINS = get(new ResourceLocation("minecraft", "plains"));

    private BiomeRegistry() {
    }

    @Nullable
    public static Biome get(ResourceLocation name) {
        return BIOMES.get(name);
    }

    public static Collection<Biome> all() {
        return Collections.unmodifiableCollection(BIOMES.values());
    }
}

// Part of the Minecraft/Forge stand-in: a chunk's biomes, one per 4x4x4 cell (4 x 64 x 4 cells).
package net.minecraft.world.biome;

import java.util.Arrays;

public class BiomeContainer {
    private final Biome[] field_227054_f_ = new Biome[1024]; // biomes, reached by reflection

    public BiomeContainer(Biome fill) {
        Arrays.fill(field_227054_f_, fill);
    }

    public Biome func_225526_b_(int x, int y, int z) { // getNoiseBiome, in cell coordinates
        int cy = Math.max(0, Math.min(63, y));
        return field_227054_f_[(cy << 4) | ((z & 3) << 2) | (x & 3)];
    }
}

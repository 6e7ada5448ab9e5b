// Part of the Minecraft/Forge stand-in: java.util.Random with the world-generation seeding helpers.
package net.minecraft.util;

import java.util.Random;

public class SharedSeedRandom extends Random {
    private static final long serialVersionUID = 1L;

    public SharedSeedRandom() {
    }

    public SharedSeedRandom(long seed) {
        super(seed);
    }

    public long func_202422_a(int x, int z) { // setBaseChunkSeed
        long seed = (long) x * 341873128712L + (long) z * 132897987541L;
        setSeed(seed);
        return seed;
    }

    public long func_202424_a(long worldSeed, int x, int z) { // setDecorationSeed
        setSeed(worldSeed);
        long a = nextLong() | 1L;
        long b = nextLong() | 1L;
        long seed = (long) x * a + (long) z * b ^ worldSeed;
        setSeed(seed);
        return seed;
    }

    public long func_202426_b(long decorationSeed, int index, int step) { // setFeatureSeed
        long seed = decorationSeed + index + 10000L * step;
        setSeed(seed);
        return seed;
    }

    public long func_202425_c(long worldSeed, int x, int z) { // setLargeFeatureSeed
        setSeed(worldSeed);
        long a = nextLong();
        long b = nextLong();
        long seed = (long) x * a ^ (long) z * b ^ worldSeed;
        setSeed(seed);
        return seed;
    }
}

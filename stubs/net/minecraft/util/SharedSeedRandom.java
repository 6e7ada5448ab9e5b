// Part of the Minecraft/Forge stand-in: java.util.Random with the world-generation seeding helpers.
package net.minecraft.util;

import java.util.Random;

public class SharedSeedRandom extends Random {
    private static final long serialVersionUID = 1L;

    public SharedSeedRandom(long seed) {
        super(seed);
    }
}

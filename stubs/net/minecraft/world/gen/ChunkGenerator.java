// Part of the Minecraft/Forge stand-in: a plain generator tied to one world; heights come from the world's blocks.
package net.minecraft.world.gen;

import net.minecraft.world.World;

public class ChunkGenerator {
    private final World world;

    public ChunkGenerator(World world) {
        this.world = world;
    }

    // getNoiseHeightMinusOne: y of the highest block of the column that counts for the type, -1 if none.
    public int func_222531_c(int x, int z, Heightmap.Type type) {
        return Heightmap.height(world, type, x, z) - 1;
    }
}

// Part of the Minecraft/Forge stand-in: world read access (side, biomes, heights, registries).
package net.minecraft.world;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockDisplayReader {
    int func_201676_a(Heightmap.Type type, int x, int z); // getHeight

    default boolean func_175623_d(BlockPos pos) { // isAirBlock
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }
}

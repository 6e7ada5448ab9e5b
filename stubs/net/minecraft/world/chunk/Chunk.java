// Part of the Minecraft/Forge stand-in: a 16x256x16 column of block states (16 sections made on first write, null = air), its tile entities and biomes.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeContainer;

public class Chunk implements IChunk {
    private final BlockState[][] sections = new BlockState[16][]; // 16x16x16 each
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final BiomeContainer biomes;

    public Chunk(World world, ChunkPos pos, BiomeContainer biomes) {
        this.biomes = biomes;
    }

    public BiomeContainer func_225549_i_() { // getBiomes
        return biomes;
    }

    @Override
    public BlockState func_180495_p(BlockPos p) { // getBlockState
        return get(p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    // State at world coordinates inside this chunk; air outside 0-255 or where nothing was set.
    public BlockState get(int x, int y, int z) {
        if (y < 0 || y > 255) return Blocks.field_150350_a.func_176223_P();
        BlockState[] sec = sections[y >> 4];
        BlockState s = sec == null ? null : sec[((y & 15) << 8) | ((z & 15) << 4) | (x & 15)];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    // setBlockState: returns the previous state, or null when the state was already there.
    @Nullable
    public BlockState func_177436_a(BlockPos p, BlockState state, boolean isMoving) {
        int y = p.func_177956_o();
        if (y < 0 || y > 255) return null;
        int i = ((y & 15) << 8) | ((p.func_177952_p() & 15) << 4) | (p.func_177958_n() & 15);
        BlockState air = Blocks.field_150350_a.func_176223_P();
        BlockState[] sec = sections[y >> 4];
        BlockState old = sec == null || sec[i] == null ? air : sec[i];
        if (old == state) return null;
        if (sec == null) sec = sections[y >> 4] = new BlockState[4096];
        sec[i] = state == air ? null : state;
        return old;
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos p) { // getTileEntity
        return tileEntities.get(p);
    }

    public void func_177426_a(BlockPos p, TileEntity te) { // addTileEntity
        tileEntities.put(p.func_185334_h(), te);
    }

    public void func_177425_e(BlockPos p) { // removeTileEntity
        tileEntities.remove(p);
    }
}

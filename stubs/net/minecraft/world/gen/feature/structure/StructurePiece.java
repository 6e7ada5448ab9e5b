// Part of the Minecraft/Forge stand-in: one placed part of a structure with its bounding box.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class StructurePiece {
    protected MutableBoundingBox field_74887_e; // boundingBox

    protected StructurePiece(MutableBoundingBox box) {
        this.field_74887_e = box;
    }

    public MutableBoundingBox func_74874_b() { // getBoundingBox
        return field_74887_e;
    }

    // postProcess: places the piece's blocks inside box; false when the piece could not be placed.
    public abstract boolean func_230383_a_(ISeedReader world, StructureManager manager, ChunkGenerator generator, Random rand,
            MutableBoundingBox box, ChunkPos chunkPos, BlockPos refPos);

    public void offset(int x, int y, int z) {
        field_74887_e.func_78886_a(x, y, z);
    }
}

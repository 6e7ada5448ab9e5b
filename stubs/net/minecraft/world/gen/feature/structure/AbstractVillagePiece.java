// Part of the Minecraft/Forge stand-in: a structure piece made from a jigsaw piece (villages, outposts, bastions).
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class AbstractVillagePiece extends StructurePiece {
    protected final JigsawPiece field_214832_b; // jigsawPiece
    protected BlockPos field_214833_c; // pos
    private final int groundLevelDelta;
    protected final Rotation field_214834_d; // rotation
    private final TemplateManager templates;

    public AbstractVillagePiece(TemplateManager templates, JigsawPiece piece, BlockPos pos, int groundLevelDelta, Rotation rotation,
            MutableBoundingBox box) {
        super(box);
        this.templates = templates;
        this.field_214832_b = piece;
        this.field_214833_c = pos;
        this.groundLevelDelta = groundLevelDelta;
        this.field_214834_d = rotation;
    }

    public JigsawPiece func_214826_b() { // getJigsawPiece
        return field_214832_b;
    }

    @Override
    public void offset(int x, int y, int z) {
        super.offset(x, y, z);
        field_214833_c = field_214833_c.func_177982_a(x, y, z);
    }

    @Override
    public boolean func_230383_a_(ISeedReader world, StructureManager manager, ChunkGenerator generator, Random rand,
            MutableBoundingBox box, ChunkPos chunkPos, BlockPos refPos) {
        // The refPos argument is not passed on here; the game hands it to the jigsaw piece's
        // placement.
        return field_214832_b.place(templates, world, manager, generator, field_214833_c, field_214834_d, box, rand);
    }

    @Override
    public String toString() {
        return "Element[" + field_214832_b + "] at " + field_214833_c;
    }
}

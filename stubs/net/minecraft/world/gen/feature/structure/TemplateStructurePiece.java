// Part of the Minecraft/Forge stand-in: a structure piece that places one template.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

public class TemplateStructurePiece extends StructurePiece {
    protected final Template template;
    protected final PlacementSettings placeSettings;
    protected BlockPos templatePosition;
    // When set, the piece is moved onto the ground (its floor on the top block) the first time it is placed.
    protected boolean onGround;

    public TemplateStructurePiece(Template template, BlockPos pos, Rotation rotation) {
        this(template, pos, new PlacementSettings().func_186220_a(rotation));
    }

    public TemplateStructurePiece(Template template, BlockPos pos, PlacementSettings settings) {
        super(template.getBoundingBox(settings, pos));
        this.template = template;
        this.placeSettings = settings;
        this.templatePosition = pos;
    }

    // Position that puts the centre of the template (with the settings) over x/z, with its floor at y.
    public static BlockPos centred(Template template, PlacementSettings settings, int x, int y, int z) {
        MutableBoundingBox b = template.getBoundingBox(settings, new BlockPos(0, 0, 0));
        return new BlockPos(x - (b.field_78897_a + b.field_78893_d) / 2, y, z - (b.field_78896_c + b.field_78892_f) / 2);
    }

    @Override
    public void offset(int x, int y, int z) {
        super.offset(x, y, z);
        templatePosition = templatePosition.func_177982_a(x, y, z);
    }

    @Override
    public boolean func_230383_a_(ISeedReader world, StructureManager manager, ChunkGenerator generator, Random rand,
            MutableBoundingBox box, ChunkPos chunkPos, BlockPos refPos) {
        if (onGround) {
            onGround = false;
            int cx = (field_74887_e.field_78897_a + field_74887_e.field_78893_d) / 2;
            int cz = (field_74887_e.field_78896_c + field_74887_e.field_78892_f) / 2;
            int ground = Heightmap.height(world, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, cx, cz) - 1;
            offset(0, Math.max(0, ground) - templatePosition.func_177956_o(), 0);
        }
        PlacementSettings s = new PlacementSettings().func_186220_a(placeSettings.getRotation()).func_186214_a(placeSettings.getMirror())
                .func_186222_a(placeSettings.getIgnoreEntities()).setBoundingBox(box);
        // Only the blocks are placed here, with no handling of data structure blocks, which
        // Minecraft's template piece hands to its data-marker method.
        template.func_237144_a_(world, templatePosition, s, rand);
        return true;
    }
}

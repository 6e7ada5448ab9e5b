// Part of the Minecraft/Forge stand-in: a jigsaw piece that places one template.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SingleJigsawPiece extends JigsawPiece {
    private final ResourceLocation location;

    public SingleJigsawPiece(String location, String... childPools) {
        super(childPools);
        this.location = new ResourceLocation(location);
    }

    @Override
    public MutableBoundingBox getBoundingBox(TemplateManager templates, BlockPos pos, Rotation rotation) {
        return templates.func_200220_a(location).getBoundingBox(new PlacementSettings().func_186220_a(rotation), pos);
    }

    @Override
    public boolean place(TemplateManager templates, ISeedReader world, StructureManager manager, ChunkGenerator generator,
            BlockPos pos, Rotation rotation, MutableBoundingBox box, Random rand) {
        // Only rotation and the bounding box are set here; the game's single piece also applies
        // its processor list and turns jigsaw blocks into their final blocks when it places the
        // template.
        PlacementSettings s = new PlacementSettings().func_186220_a(rotation).setBoundingBox(box);
        return templates.func_200220_a(location).func_237144_a_(world, pos, s, rand);
    }

    @Override
    public String toString() {
        return "Single[" + location + "]";
    }
}

// Part of the Minecraft/Forge stand-in: a jigsaw piece that runs a configured feature at its position.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class FeatureJigsawPiece extends JigsawPiece {
    private final ConfiguredFeature<?, ?> feature;

    public FeatureJigsawPiece(ConfiguredFeature<?, ?> feature) {
        this.feature = feature;
    }

    @Override
    public MutableBoundingBox getBoundingBox(TemplateManager templates, BlockPos pos, Rotation rotation) {
        return new MutableBoundingBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public boolean place(TemplateManager templates, ISeedReader world, StructureManager manager, ChunkGenerator generator,
            BlockPos pos, Rotation rotation, MutableBoundingBox box, Random rand) {
        return feature.func_242765_a(world, generator, rand, pos);
    }

    @Override
    public String toString() {
        return "Feature[" + feature.feature.getRegistryName() + "]";
    }
}

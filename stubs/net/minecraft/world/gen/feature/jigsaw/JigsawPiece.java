// Part of the Minecraft/Forge stand-in: one choice of a jigsaw pool; its child pools stand in for jigsaw connections.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class JigsawPiece {
    private final List<ResourceLocation> childPools = new ArrayList<>();

    protected JigsawPiece(String... childPools) {
        for (String s : childPools) this.childPools.add(new ResourceLocation(s));
    }

    // Pools that pieces attached to this one are drawn from, one attachment per entry.
    public List<ResourceLocation> getChildPools() {
        return Collections.unmodifiableList(childPools);
    }

    // Bounding box of the piece placed at pos with the rotation.
    public abstract MutableBoundingBox getBoundingBox(TemplateManager templates, BlockPos pos, Rotation rotation);

    public abstract boolean place(TemplateManager templates, ISeedReader world, StructureManager manager, ChunkGenerator generator,
            BlockPos pos, Rotation rotation, MutableBoundingBox box, Random rand);
}

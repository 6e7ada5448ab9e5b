// Part of the Minecraft/Forge stand-in: a structure instance: its pieces, made by generatePieces and placed by placeInChunk.
package net.minecraft.world.gen.feature.structure;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.PlainTemplates;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class StructureStart<C extends IFeatureConfig> {
    private final Structure<C> structure;
    protected final List<StructurePiece> field_75075_a = Lists.newArrayList(); // components
    protected final SharedSeedRandom field_214631_d; // rand
    private final int chunkPosX;
    private final int chunkPosZ;
    private int references;
    // The box handed to the constructor; its centre height is the default height of pieces that have no ground.
    protected final MutableBoundingBox requestedBox;

    public StructureStart(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
        this.structure = structure;
        this.chunkPosX = chunkX;
        this.chunkPosZ = chunkZ;
        this.references = references;
        this.requestedBox = box;
        this.field_214631_d = new SharedSeedRandom(seed ^ (chunkX * 341873128712L + chunkZ * 132897987541L));
    }

    // generatePieces: fills field_75075_a for the chunk.
    public abstract void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates,
            int chunkX, int chunkZ, Biome biome, C config);

    // placeInChunk: places every piece whose box meets the given box; pieces that fail are dropped.
    public void func_230366_a_(ISeedReader world, StructureManager manager, ChunkGenerator generator, Random rand,
            MutableBoundingBox box, ChunkPos chunkPos) {
        synchronized (field_75075_a) {
            if (field_75075_a.isEmpty()) return;
            MutableBoundingBox first = field_75075_a.get(0).func_74874_b();
            Vector3i c = first.func_215126_f();
            BlockPos ref = new BlockPos(c.func_177958_n(), first.field_78895_b, c.func_177952_p());
            Iterator<StructurePiece> it = field_75075_a.iterator();
            while (it.hasNext()) {
                StructurePiece piece = it.next();
                if (piece.func_74874_b().func_78884_a(box) && !piece.func_230383_a_(world, manager, generator, rand, box, chunkPos, ref)) {
                    it.remove();
                }
            }
            func_202500_a();
        }
    }

    // recalculateStructureSize: the box around all pieces.
    protected void func_202500_a() {
        MutableBoundingBox b = MutableBoundingBox.func_78887_a();
        for (StructurePiece p : field_75075_a) b.func_78888_b(p.func_74874_b());
    }

    public List<StructurePiece> func_186161_c() { // getComponents
        return field_75075_a;
    }

    // Adds one plain building (PlainTemplates.structure) centred on x/z with its floor at y, randomly rotated.
    protected void addPlainBuilding(String kind, int x, int y, int z, boolean onGround) {
        Template template = PlainTemplates.structure(kind);
        if (template == null) return;
        PlacementSettings settings = new PlacementSettings().func_186220_a(Rotation.func_222466_a(field_214631_d));
        TemplateStructurePiece piece = new TemplateStructurePiece(template, TemplateStructurePiece.centred(template, settings, x, y, z), settings);
        piece.onGround = onGround;
        field_75075_a.add(piece);
        func_202500_a();
    }

    // Default height for pieces without ground: the centre of the constructor's box, else 64.
    protected int defaultY() {
        if (requestedBox == null) return 64;
        return (requestedBox.field_78895_b + requestedBox.field_78894_e) / 2;
    }
}

// Part of the Minecraft/Forge stand-in: a structure assembled from jigsaw pools (villages, outposts, bastions).
package net.minecraft.world.gen.feature.structure;

import com.mojang.serialization.Codec;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class JigsawStructure extends Structure<VillageConfig> {
    private final int height;
    private final boolean placeOnSurface;

    // height: the start piece's y when not on the surface; placeOnSurface: pieces stand on the ground.
    public JigsawStructure(Codec<VillageConfig> codec, int height, boolean restricted, boolean placeOnSurface) {
        this(codec, height, restricted, placeOnSurface, "jigsaw");
    }

    JigsawStructure(Codec<VillageConfig> codec, int height, boolean restricted, boolean placeOnSurface, String name) {
        super(codec, name);
        this.height = height;
        // The restricted argument is dropped here, while Minecraft keeps it and passes it on to
        // jigsaw assembly.
        this.placeOnSurface = placeOnSurface;
    }

    public static class Start extends StructureStart<VillageConfig> {
        private final JigsawStructure structure;

        public Start(JigsawStructure structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
            this.structure = structure;
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ,
                Biome biome, VillageConfig config) {
            if (config == null || templates == null) return;
            int fallback = structure.placeOnSurface ? defaultY() : structure.height;
            JigsawManager.assemble(config, templates, generator, chunkX << 4, chunkZ << 4, fallback, structure.placeOnSurface, field_75075_a,
                    field_214631_d);
            func_202500_a();
        }
    }
}

// Part of the Minecraft/Forge stand-in: desert pyramid, a plain sandstone pyramid placed on the ground.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class DesertPyramidStructure extends Structure<NoFeatureConfig> {
    public DesertPyramidStructure() {
        super(null, "desert_pyramid");
    }

    public static class Start extends StructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ,
                Biome biome, NoFeatureConfig config) {
            // The game's desert pyramid piece is built block by block from the chunk's corner;
            // this stub places a building from block 8 of the chunk on both axes.
            int x = (chunkX << 4) + 8, z = (chunkZ << 4) + 8;
            addPlainBuilding("desert_pyramid", x, defaultY(), z, true); // moved onto the ground when placed
        }
    }
}

// Part of the Minecraft/Forge stand-in: nether fortress, a plain nether-brick bridge crossing.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class FortressStructure extends Structure<NoFeatureConfig> {
    public FortressStructure() {
        super(null, "fortress");
    }

    public static class Start extends StructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ,
                Biome biome, NoFeatureConfig config) {
            int x = (chunkX << 4) + 8, z = (chunkZ << 4) + 8;
            // This adds one building at the default height. Minecraft's fortress is a chain of
            // bridge and corridor pieces moved to a height between 48 and 70.
            addPlainBuilding("fortress", x, defaultY(), z, false); // at the height of the requested box's centre
        }
    }
}

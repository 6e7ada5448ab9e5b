// Part of the Minecraft/Forge stand-in: ocean monument, a plain prismarine building on the sea floor.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class OceanMonumentStructure extends Structure<NoFeatureConfig> {
    public OceanMonumentStructure() {
        super(null, "monument");
    }

    public static class Start extends StructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ,
                Biome biome, NoFeatureConfig config) {
            int x = (chunkX << 4) + 8, z = (chunkZ << 4) + 8;
            int floor = generator == null ? -1 : generator.func_222531_c(x, z, Heightmap.Type.OCEAN_FLOOR);
            // The height follows the ocean floor here, while Minecraft's monument sits at a fixed
            // height with its base at y 39.
            addPlainBuilding("monument", x, floor < 0 ? defaultY() : floor + 1, z, false); // on the sea floor
        }
    }
}

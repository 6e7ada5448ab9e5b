// Part of the Minecraft/Forge stand-in: end city, a plain purpur house with a tower.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class EndCityStructure extends Structure<NoFeatureConfig> {
    public EndCityStructure() {
        super(null, "endcity");
    }

    public static class Start extends StructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ,
                Biome biome, NoFeatureConfig config) {
            if (templates == null) return;
            Rotation rotation = Rotation.func_222466_a(field_214631_d);
            int x = (chunkX << 4) + 8, z = (chunkZ << 4) + 8;
            int ground = generator == null ? -1 : generator.func_222531_c(x, z, Heightmap.Type.WORLD_SURFACE);
            // The city is placed at the surface height with no minimum. Minecraft's end city start
            // builds nothing where that height is below 60.
            EndCityPieces.func_191087_a(templates, new BlockPos(x, ground < 0 ? defaultY() : ground, z), rotation, field_75075_a, field_214631_d);
            func_202500_a();
        }
    }
}

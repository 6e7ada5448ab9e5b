// Part of the Minecraft/Forge stand-in: stronghold, a plain stone-brick room buried under the ground.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class StrongholdStructure extends Structure<NoFeatureConfig> {
    public StrongholdStructure() {
        super(null, "stronghold");
    }

    public static class Start extends StructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ,
                Biome biome, NoFeatureConfig config) {
            int x = (chunkX << 4) + 8, z = (chunkZ << 4) + 8;
            int ground = generator == null ? -1 : generator.func_222531_c(x, z, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES);
            // The building is buried seven blocks below the surface here, while Minecraft moves
            // its stronghold's many rooms to a random depth under sea level.
            addPlainBuilding("stronghold", x, ground < 0 ? defaultY() : Math.max(1, ground - 7), z, false); // roof just under the ground
        }
    }
}

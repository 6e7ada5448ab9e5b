// Part of the Minecraft/Forge stand-in: woodland mansion, plain dark-oak halls on the ground.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class WoodlandMansionStructure extends Structure<NoFeatureConfig> {
    public WoodlandMansionStructure() {
        super(null, "mansion");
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
            List<WoodlandMansionPieces.MansionTemplate> list = new ArrayList<>();
            // The mansion stands one block above the centre's surface with no minimum height.
            // Minecraft takes the lowest of four corner heights and builds no mansion when that is
            // under 60.
            WoodlandMansionPieces.func_191152_a(templates, new BlockPos(x, ground < 0 ? defaultY() : ground + 1, z), rotation, list, field_214631_d);
            field_75075_a.addAll(list);
            func_202500_a();
        }
    }
}

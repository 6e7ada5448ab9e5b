// Part of the Minecraft/Forge stand-in: the end city's pieces, a base room and a tower on it.
package net.minecraft.world.gen.feature.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class EndCityPieces {
    // startHouseTower: the base room with its corner at pos and a tower standing on its roof.
    public static void func_191087_a(TemplateManager templates, BlockPos pos, Rotation rotation, List<StructurePiece> out, Random rand) {
        out.add(new CityTemplate(templates, "base_floor", pos, rotation, true));
        BlockPos tower = Template.transform(new PlacementSettings().func_186220_a(rotation), 2, 8, 2);
        out.add(new CityTemplate(templates, "tower_base", pos.func_177971_a(tower), rotation, true));
    }

    public static class CityTemplate extends TemplateStructurePiece {
        private final String pieceName;
        private final boolean overwrite;

        public CityTemplate(TemplateManager templates, String pieceName, BlockPos pos, Rotation rotation, boolean overwrite) {
            super(templates.func_200220_a(new ResourceLocation("end_city/" + pieceName)), pos, rotation);
            this.pieceName = pieceName;
            this.overwrite = overwrite;
        }
    }
}

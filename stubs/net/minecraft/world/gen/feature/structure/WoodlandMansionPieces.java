// Part of the Minecraft/Forge stand-in: the mansion's pieces, an entrance hall and one wing.
package net.minecraft.world.gen.feature.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class WoodlandMansionPieces {
    // generateMansion: the entrance hall with its corner at pos, and a wing beside it along the rotated x axis.
    public static void func_191152_a(TemplateManager templates, BlockPos pos, Rotation rotation, List<MansionTemplate> out, Random rand) {
        out.add(new MansionTemplate(templates, "entrance", pos, rotation));
        BlockPos wing = Template.transform(new PlacementSettings().func_186220_a(rotation), 15, 0, 0);
        out.add(new MansionTemplate(templates, "1x2_a" + (1 + rand.nextInt(5)), pos.func_177982_a(wing.func_177958_n(), 0, wing.func_177952_p()), rotation));
    }

    public static class MansionTemplate extends TemplateStructurePiece {
        private final String templateName;

        public MansionTemplate(TemplateManager templates, String templateName, BlockPos pos, Rotation rotation) {
            super(templates.func_200220_a(new ResourceLocation("woodland_mansion/" + templateName)), pos, rotation);
            this.templateName = templateName;
        }
    }
}

// Part of the Minecraft/Forge stand-in: bastion pools: a blackstone start unit leading to more units and a lava basin.
package net.minecraft.world.gen.feature.structure;

import java.util.Arrays;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;

public class BastionRemnantsPieces {
    private static final String UNITS = "bastion/units/walls";
    private static final String TREASURE = "bastion/treasure/bases";

    static {
        new JigsawPattern(new ResourceLocation(UNITS), Arrays.<JigsawPiece>asList(
                new SingleJigsawPiece("bastion/units/wall_units/unit_0"), new SingleJigsawPiece("bastion/units/wall_units/edge_0_large")));
        new JigsawPattern(new ResourceLocation(TREASURE), Arrays.<JigsawPiece>asList(
                new SingleJigsawPiece("bastion/treasure/bases/lava_basin")));
    }

    /**
     * The four start pieces match the game's bastion start pool, but here each start names its
     * child pools directly instead of reaching them through jigsaw blocks in its template.
     */
    public static final JigsawPattern field_243686_a = new JigsawPattern(new ResourceLocation("bastion/starts"), Arrays.<JigsawPiece>asList(
            new SingleJigsawPiece("bastion/units/air_base", UNITS, UNITS),
            new SingleJigsawPiece("bastion/hoglin_stable/air_base", UNITS, UNITS),
            new SingleJigsawPiece("bastion/treasure/big_air_full", TREASURE),
            new SingleJigsawPiece("bastion/bridge/starting_pieces/entrance_base", UNITS, TREASURE)));
}

// Part of the Minecraft/Forge stand-in: pillager outpost pools: a watchtower start leading to cages, tents, targets and logs.
package net.minecraft.world.gen.feature.structure;

import java.util.Arrays;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;

public class PillagerOutpostPools {
    private static final String FEATURES = "pillager_outpost/features";

    static {
        new JigsawPattern(new ResourceLocation(FEATURES), Arrays.<JigsawPiece>asList(
                new SingleJigsawPiece("pillager_outpost/feature_cage1"), new SingleJigsawPiece("pillager_outpost/feature_cage2"),
                new SingleJigsawPiece("pillager_outpost/feature_tent1"), new SingleJigsawPiece("pillager_outpost/feature_tent2"),
                new SingleJigsawPiece("pillager_outpost/feature_targets"), new SingleJigsawPiece("pillager_outpost/feature_logs")));
    }

    /**
     * This start pool holds the watchtowers themselves, three plain to one overgrown. Minecraft's
     * base_plates pool holds only the base plate, and the towers come from a separate pool.
     */
    public static final JigsawPattern field_244088_a = new JigsawPattern(new ResourceLocation("pillager_outpost/base_plates"),
            Arrays.<JigsawPiece>asList(
                    new SingleJigsawPiece("pillager_outpost/watchtower", FEATURES, FEATURES, FEATURES),
                    new SingleJigsawPiece("pillager_outpost/watchtower", FEATURES, FEATURES, FEATURES),
                    new SingleJigsawPiece("pillager_outpost/watchtower", FEATURES, FEATURES, FEATURES),
                    new SingleJigsawPiece("pillager_outpost/watchtower_overgrown", FEATURES, FEATURES, FEATURES)));
}

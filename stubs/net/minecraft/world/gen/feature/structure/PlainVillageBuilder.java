// Part of the Minecraft/Forge stand-in: builds a plain village's pools (meeting point, houses, decoration) for one village type.
package net.minecraft.world.gen.feature.structure;

import java.util.Arrays;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.jigsaw.FeatureJigsawPiece;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;

final class PlainVillageBuilder {
    private PlainVillageBuilder() {
    }

    // The start pool "village/<type>/town_centers"; its meeting point leads to four houses, each house to one decoration.
    static JigsawPattern build(String type) {
        String root = "village/" + type + "/";
        String decor = root + "decor";
        String houses = root + "houses";
        new JigsawPattern(new ResourceLocation(decor), Arrays.<JigsawPiece>asList(
                new SingleJigsawPiece(root + "decor/lamp_1"),
                new FeatureJigsawPiece(Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(
                        new SimpleBlockStateProvider(Blocks.field_150349_c.func_176223_P()), SimpleBlockPlacer.field_236447_c_)
                        .func_227315_a_(32).func_227322_d_()))));
        new JigsawPattern(new ResourceLocation(houses), Arrays.<JigsawPiece>asList(
                new SingleJigsawPiece(root + "houses/" + type + "_small_house_1", decor),
                new SingleJigsawPiece(root + "houses/" + type + "_small_house_2", decor)));
        // Each village type gets one meeting point and two small houses. Minecraft's village pools
        // join their town centres through streets to many houses.
        return new JigsawPattern(new ResourceLocation(root + "town_centers"), Arrays.<JigsawPiece>asList(
                new SingleJigsawPiece(root + "town_centers/" + type + "_meeting_point_1", houses, houses, houses, houses)));
    }
}

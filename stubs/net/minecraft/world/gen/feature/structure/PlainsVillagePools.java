// Part of the Minecraft/Forge stand-in: plains village pools (start pool field_244090_a).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class PlainsVillagePools {
    public static final JigsawPattern field_244090_a = PlainVillageBuilder.build("plains");
}

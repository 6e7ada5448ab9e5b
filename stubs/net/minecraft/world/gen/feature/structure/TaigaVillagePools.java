// Part of the Minecraft/Forge stand-in: taiga village pools (start pool field_244193_a).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class TaigaVillagePools {
    public static final JigsawPattern field_244193_a = PlainVillageBuilder.build("taiga");
}

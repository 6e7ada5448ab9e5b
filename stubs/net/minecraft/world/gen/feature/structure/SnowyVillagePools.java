// Part of the Minecraft/Forge stand-in: snowy village pools (start pool field_244129_a).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class SnowyVillagePools {
    public static final JigsawPattern field_244129_a = PlainVillageBuilder.build("snowy");
}

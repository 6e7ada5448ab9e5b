// Part of the Minecraft/Forge stand-in: savanna village pools (start pool field_244128_a).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class SavannaVillagePools {
    public static final JigsawPattern field_244128_a = PlainVillageBuilder.build("savanna");
}

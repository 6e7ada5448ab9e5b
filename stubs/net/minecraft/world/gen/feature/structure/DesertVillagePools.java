// Part of the Minecraft/Forge stand-in: desert village pools (start pool field_243774_a).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public class DesertVillagePools {
    public static final JigsawPattern field_243774_a = PlainVillageBuilder.build("desert");
}

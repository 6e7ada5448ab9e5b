package Custom.feature;

import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.structure.TaigaVillagePools;

/** The taiga village start pool, village/taiga/town_centers, that the structure TNT's taiga branch uses. */
public class TaigaPools {
    public static final JigsawPattern field_244193_a = TaigaVillagePools.field_244193_a;
}

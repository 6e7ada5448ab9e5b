package Custom.blocks.state;

import net.minecraft.util.IStringSerializable;

/** The structures the structure TNT can build, by the names its entity reads. */
public enum StructureTNTStructure implements IStringSerializable {
    PILLAGER_OUTPOST, MANSION, JUNGLE_PYRAMID, DESERT_PYRAMID, STRONGHOLD, MONUMENT, FORTRESS, END_CITY, BASTION, VILLAGE_PLAINS,
    VILLAGE_DESERT, VILLAGE_SAVANNA, VILLAGE_SNOWY, VILLAGE_TAIGA;

    @Override
    public String func_176610_l() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}

// Part of the Minecraft/Forge stand-in: map colours of blocks.
package net.minecraft.block.material;

/**
 * Only the colour table and its fields are kept here; vanilla's getMapColor(int), which shades the
 * colour for a map brightness level, is absent.
 */
public class MaterialColor {
    public static final MaterialColor[] field_76281_a = new MaterialColor[64]; // COLORS by index
    public static final MaterialColor field_151660_b = new MaterialColor(0, 0); // AIR
    public static final MaterialColor field_151661_c = new MaterialColor(1, 8368696); // GRASS
    public static final MaterialColor field_151658_d = new MaterialColor(2, 16247203); // SAND
    public static final MaterialColor field_151659_e = new MaterialColor(3, 13092807); // WOOL
    public static final MaterialColor field_151656_f = new MaterialColor(4, 16711680); // TNT
    public static final MaterialColor field_151657_g = new MaterialColor(5, 10526975); // ICE
    public static final MaterialColor field_151668_h = new MaterialColor(6, 10987431); // IRON
    public static final MaterialColor field_151669_i = new MaterialColor(7, 31744); // FOLIAGE
    public static final MaterialColor field_151666_j = new MaterialColor(8, 16777215); // SNOW
    public static final MaterialColor field_151667_k = new MaterialColor(9, 10791096); // CLAY
    public static final MaterialColor field_151664_l = new MaterialColor(10, 9923917); // DIRT
    public static final MaterialColor field_151665_m = new MaterialColor(11, 7368816); // STONE
    public static final MaterialColor field_151662_n = new MaterialColor(12, 4210943); // WATER
    public static final MaterialColor field_151663_o = new MaterialColor(13, 9402184); // WOOD
    public static final MaterialColor field_151677_p = new MaterialColor(14, 16776437); // QUARTZ
    public static final MaterialColor field_151676_q = new MaterialColor(15, 14188339); // ADOBE (orange)
    public static final MaterialColor field_151675_r = new MaterialColor(16, 11685080); // MAGENTA
    public static final MaterialColor field_151674_s = new MaterialColor(17, 6724056); // LIGHT_BLUE
    public static final MaterialColor field_151673_t = new MaterialColor(18, 15066419); // YELLOW
    public static final MaterialColor field_151672_u = new MaterialColor(19, 8375321); // LIME
    public static final MaterialColor field_151671_v = new MaterialColor(20, 15892389); // PINK
    public static final MaterialColor field_151670_w = new MaterialColor(21, 5000268); // GRAY
    public static final MaterialColor field_197656_x = new MaterialColor(22, 10066329); // LIGHT_GRAY
    public static final MaterialColor field_151679_y = new MaterialColor(23, 5013401); // CYAN
    public static final MaterialColor field_151678_z = new MaterialColor(24, 8339378); // PURPLE
    public static final MaterialColor field_151649_A = new MaterialColor(25, 3361970); // BLUE
    public static final MaterialColor field_151650_B = new MaterialColor(26, 6704179); // BROWN
    public static final MaterialColor field_151651_C = new MaterialColor(27, 6717235); // GREEN
    public static final MaterialColor field_151645_D = new MaterialColor(28, 10040115); // RED
    public static final MaterialColor field_151646_E = new MaterialColor(29, 1644825); // BLACK
    public static final MaterialColor field_151647_F = new MaterialColor(30, 16445005); // GOLD
    public static final MaterialColor field_151648_G = new MaterialColor(31, 6085589); // DIAMOND
    public static final MaterialColor field_151652_H = new MaterialColor(32, 4882687); // LAPIS
    public static final MaterialColor field_151653_I = new MaterialColor(33, 55610); // EMERALD
    public static final MaterialColor field_151654_J = new MaterialColor(34, 8476209); // OBSIDIAN (podzol)
    public static final MaterialColor field_151655_K = new MaterialColor(35, 7340544); // NETHERRACK
    public static final MaterialColor field_193561_M = new MaterialColor(36, 13742497); // WHITE_TERRACOTTA
    public static final MaterialColor field_193562_N = new MaterialColor(37, 10441252); // ORANGE_TERRACOTTA
    public static final MaterialColor field_193563_O = new MaterialColor(38, 9787244); // MAGENTA_TERRACOTTA
    public static final MaterialColor field_193564_P = new MaterialColor(39, 7367818); // LIGHT_BLUE_TERRACOTTA
    public static final MaterialColor field_193565_Q = new MaterialColor(40, 12223780); // YELLOW_TERRACOTTA
    public static final MaterialColor field_193566_R = new MaterialColor(41, 6780213); // LIME_TERRACOTTA
    public static final MaterialColor field_193567_S = new MaterialColor(42, 10505550); // PINK_TERRACOTTA
    public static final MaterialColor field_193568_T = new MaterialColor(43, 3746083); // GRAY_TERRACOTTA
    public static final MaterialColor field_197655_T = new MaterialColor(44, 8874850); // LIGHT_GRAY_TERRACOTTA
    public static final MaterialColor field_193570_V = new MaterialColor(45, 5725276); // CYAN_TERRACOTTA
    public static final MaterialColor field_193571_W = new MaterialColor(46, 8014168); // PURPLE_TERRACOTTA
    public static final MaterialColor field_193572_X = new MaterialColor(47, 4996700); // BLUE_TERRACOTTA
    public static final MaterialColor field_193573_Y = new MaterialColor(48, 4993571); // BROWN_TERRACOTTA
    public static final MaterialColor field_193574_Z = new MaterialColor(49, 5001770); // GREEN_TERRACOTTA
    public static final MaterialColor field_193559_aa = new MaterialColor(50, 9321518); // RED_TERRACOTTA
    public static final MaterialColor field_193560_ab = new MaterialColor(51, 2430480); // BLACK_TERRACOTTA
    public static final MaterialColor field_241539_ab_ = new MaterialColor(52, 12398641); // CRIMSON_NYLIUM
    public static final MaterialColor field_241540_ac_ = new MaterialColor(53, 9715553); // CRIMSON_STEM
    public static final MaterialColor field_241541_ad_ = new MaterialColor(54, 6035741); // CRIMSON_HYPHAE
    public static final MaterialColor field_241542_ae_ = new MaterialColor(55, 1474182); // WARPED_NYLIUM
    public static final MaterialColor field_241543_af_ = new MaterialColor(56, 3837580); // WARPED_STEM
    public static final MaterialColor field_241544_ag_ = new MaterialColor(57, 5647422); // WARPED_HYPHAE
    public static final MaterialColor field_241545_ah_ = new MaterialColor(58, 1356933); // WARPED_WART

    public final int field_76291_p; // colorValue (RGB)
    public final int field_76290_q; // colorIndex

    private MaterialColor(int index, int color) {
        this.field_76290_q = index;
        this.field_76291_p = color;
        field_76281_a[index] = this;
    }
}

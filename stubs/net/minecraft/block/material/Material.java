// Part of the Minecraft/Forge stand-in: block materials (colour and physical flags).
package net.minecraft.block.material;

public final class Material {
    // flags: liquid, solid, blocksMovement, opaque, flammable, replaceable
    public static final Material field_151579_a = new Material(MaterialColor.field_151660_b, false, false, false, false, false, true); // AIR
    public static final Material field_151593_r = new Material(MaterialColor.field_151659_e, false, false, true, false, true, false); // CARPET
    public static final Material field_151585_k = new Material(MaterialColor.field_151669_i, false, false, false, false, false, false); // PLANTS
    public static final Material field_203243_f = new Material(MaterialColor.field_151662_n, false, false, false, false, false, false); // OCEAN_PLANT
    public static final Material field_151582_l = new Material(MaterialColor.field_151669_i, false, false, false, false, true, true); // TALL_PLANTS
    public static final Material field_242934_h = new Material(MaterialColor.field_151669_i, false, false, false, false, false, true); // NETHER_PLANTS
    public static final Material field_204868_h = new Material(MaterialColor.field_151662_n, false, false, false, false, false, true); // SEA_GRASS
    public static final Material field_151586_h = new Material(MaterialColor.field_151662_n, true, false, false, false, false, true); // WATER
    public static final Material field_203244_i = new Material(MaterialColor.field_151662_n, true, false, false, false, false, true); // BUBBLE_COLUMN
    public static final Material field_151587_i = new Material(MaterialColor.field_151656_f, true, false, false, false, false, true); // LAVA
    public static final Material field_151597_y = new Material(MaterialColor.field_151666_j, false, false, false, false, false, true); // SNOW (layer)
    public static final Material field_151581_o = new Material(MaterialColor.field_151660_b, false, false, false, false, false, true); // FIRE
    public static final Material field_151594_q = new Material(MaterialColor.field_151660_b, false, false, false, false, false, false); // MISCELLANEOUS
    public static final Material field_151591_t = new Material(MaterialColor.field_151660_b, false, true, true, true, false, false); // REDSTONE_LIGHT
    public static final Material field_151571_B = new Material(MaterialColor.field_151667_k, false, true, true, true, false, false); // CLAY
    public static final Material field_151578_c = new Material(MaterialColor.field_151664_l, false, true, true, true, false, false); // EARTH
    public static final Material field_151577_b = new Material(MaterialColor.field_151661_c, false, true, true, true, false, false); // ORGANIC
    public static final Material field_151598_x = new Material(MaterialColor.field_151657_g, false, true, true, true, false, false); // PACKED_ICE
    public static final Material field_151595_p = new Material(MaterialColor.field_151658_d, false, true, true, true, false, false); // SAND
    public static final Material field_151583_m = new Material(MaterialColor.field_151673_t, false, true, true, true, false, false); // SPONGE
    public static final Material field_151575_d = new Material(MaterialColor.field_151663_o, false, true, true, true, true, false); // WOOD
    public static final Material field_215712_y = new Material(MaterialColor.field_151663_o, false, false, false, false, true, false); // BAMBOO_SAPLING
    public static final Material field_215713_z = new Material(MaterialColor.field_151663_o, false, true, true, false, true, false); // BAMBOO
    public static final Material field_151580_n = new Material(MaterialColor.field_151659_e, false, true, true, true, true, false); // WOOL
    public static final Material field_151590_u = new Material(MaterialColor.field_151656_f, false, true, true, false, true, false); // TNT
    public static final Material field_151584_j = new Material(MaterialColor.field_151669_i, false, true, true, false, true, false); // LEAVES
    public static final Material field_151592_s = new Material(MaterialColor.field_151660_b, false, true, true, false, false, false); // GLASS
    public static final Material field_151588_w = new Material(MaterialColor.field_151657_g, false, true, true, false, false, false); // ICE
    public static final Material field_151576_e = new Material(MaterialColor.field_151665_m, false, true, true, true, false, false); // ROCK
    public static final Material field_151573_f = new Material(MaterialColor.field_151668_h, false, true, true, true, false, false); // IRON
    public static final Material field_151596_z = new Material(MaterialColor.field_151666_j, false, true, true, true, false, false); // SNOW_BLOCK
    public static final Material field_76233_E = new Material(MaterialColor.field_151665_m, false, true, true, false, false, false); // PISTON
    public static final Material field_151589_v = new Material(MaterialColor.field_151669_i, false, true, true, true, false, false); // CORAL
    public static final Material field_151572_C = new Material(MaterialColor.field_151669_i, false, true, true, true, false, false); // GOURD

    private final MaterialColor color;
    private final boolean liquid, blocksMovement, opaque, flammable, replaceable;

    /**
     * The solid argument is not stored and no getter reports it, unlike vanilla's Material, which
     * keeps it; vanilla's constructor also takes a push reaction, which this stub has no
     * counterpart for.
     */
    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean opaque, boolean flammable,
            boolean replaceable) {
        this.color = color;
        this.liquid = liquid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
        this.flammable = flammable;
        this.replaceable = replaceable;
    }

    public boolean func_76224_d() { // isLiquid
        return liquid;
    }

    public boolean func_76230_c() { // blocksMovement
        return blocksMovement;
    }

    public boolean func_76218_k() { // isOpaque
        return opaque;
    }

    public boolean func_76217_h() { // isFlammable
        return flammable;
    }

    public boolean func_76222_j() { // isReplaceable
        return replaceable;
    }

    public MaterialColor func_151565_r() { // getColor
        return color;
    }
}

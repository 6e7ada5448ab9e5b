// Part of the Minecraft/Forge stand-in: the vanilla blocks the mod names (plus a few the stand-in needs), with material, hardness, resistance.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock.Properties;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class Blocks {
    private static final List<Block> ALL = new ArrayList<Block>();

    // ---- basic terrain ----
    public static final Block field_150350_a = reg("air", new AirBlock(p(Material.field_151579_a, 0, 0).func_200942_a().func_222380_e())); // AIR
    public static final Block field_150348_b = reg("stone", new Block(p(Material.field_151576_e, 1.5F, 6.0F))); // STONE
    public static final Block field_196658_i = reg("grass_block", new GrassBlock(p(Material.field_151577_b, 0.6F, 0.6F).func_200947_a(SoundType.field_185850_c))); // GRASS_BLOCK
    public static final Block field_150346_d = reg("dirt", new Block(p(Material.field_151578_c, 0.5F, 0.5F).func_200947_a(SoundType.field_185849_b))); // DIRT
    public static final Block field_196661_l = reg("podzol", new Block(p(Material.field_151578_c, MaterialColor.field_151654_J, 0.5F, 0.5F))); // PODZOL
    public static final Block field_150357_h = reg("bedrock", new Block(p(Material.field_151576_e, -1.0F, 3600000.0F).func_222380_e())); // BEDROCK
    public static final Block field_150355_j = reg("water", new FlowingFluidBlock(() -> Fluids.field_204546_a,
            p(Material.field_151586_h, 100.0F, 100.0F).func_200942_a().func_222380_e())); // WATER
    public static final Block field_150353_l = reg("lava", new FlowingFluidBlock(() -> Fluids.field_204547_b,
            p(Material.field_151587_i, 100.0F, 100.0F).func_200942_a().func_222380_e().func_235838_a_(s -> 15))); // LAVA
    public static final Block field_150354_m = reg("sand", new Block(p(Material.field_151595_p, 0.5F, 0.5F).func_200947_a(SoundType.field_185855_h))); // SAND
    public static final Block field_150351_n = reg("gravel", new Block(p(Material.field_151595_p, MaterialColor.field_151665_m, 0.6F, 0.6F))); // GRAVEL
    public static final Block field_150424_aL = reg("netherrack", new Block(p(Material.field_151576_e, MaterialColor.field_151655_K, 0.4F, 0.4F))); // NETHERRACK
    public static final Block field_150425_aM = reg("soul_sand", new Block(p(Material.field_151595_p, MaterialColor.field_151650_B, 0.5F, 0.5F))); // SOUL_SAND
    public static final Block field_235336_cN_ = reg("soul_soil", new Block(p(Material.field_151578_c, MaterialColor.field_151650_B, 0.5F, 0.5F))); // SOUL_SOIL
    public static final Block field_150377_bs = reg("end_stone", new Block(p(Material.field_151576_e, MaterialColor.field_151658_d, 3.0F, 9.0F))); // END_STONE
    public static final Block field_150343_Z = reg("obsidian", new Block(p(Material.field_151576_e, MaterialColor.field_151646_E, 50.0F, 1200.0F))); // OBSIDIAN
    public static final Block field_196814_hQ = reg("magma_block", new Block(p(Material.field_151576_e, MaterialColor.field_151655_K, 0.5F, 0.5F)
            .func_235838_a_(s -> 3))); // MAGMA_BLOCK
    public static final Block field_196653_dH = reg("nether_bricks", new Block(p(Material.field_151576_e, MaterialColor.field_151655_K, 2.0F, 6.0F))); // NETHER_BRICKS
    public static final Block field_150360_v = reg("sponge", new Block(p(Material.field_151583_m, 0.6F, 0.6F))); // SPONGE
    public static final Block field_196577_ad = reg("wet_sponge", new WetSpongeBlock(p(Material.field_151583_m, 0.6F, 0.6F))); // WET_SPONGE
    public static final Block field_150359_w = reg("glass", new Block(p(Material.field_151592_s, 0.3F, 0.3F).func_200947_a(SoundType.field_185853_f)
            .func_226896_b_().func_222380_e())); // GLASS

    // ---- ores and metal blocks ----
    public static final Block field_150352_o = reg("gold_ore", new OreBlock(p(Material.field_151576_e, 3.0F, 3.0F))); // GOLD_ORE
    public static final Block field_150366_p = reg("iron_ore", new OreBlock(p(Material.field_151576_e, 3.0F, 3.0F))); // IRON_ORE
    public static final Block field_150365_q = reg("coal_ore", new OreBlock(p(Material.field_151576_e, 3.0F, 3.0F))); // COAL_ORE
    public static final Block field_235334_I_ = reg("nether_gold_ore", new OreBlock(p(Material.field_151576_e, MaterialColor.field_151655_K, 3.0F, 3.0F))); // NETHER_GOLD_ORE
    public static final Block field_150369_x = reg("lapis_ore", new OreBlock(p(Material.field_151576_e, 3.0F, 3.0F))); // LAPIS_ORE
    public static final Block field_150482_ag = reg("diamond_ore", new OreBlock(p(Material.field_151576_e, 3.0F, 3.0F))); // DIAMOND_ORE
    public static final Block field_150412_bA = reg("emerald_ore", new OreBlock(p(Material.field_151576_e, 3.0F, 3.0F))); // EMERALD_ORE
    public static final Block field_196766_fg = reg("nether_quartz_ore", new OreBlock(p(Material.field_151576_e, MaterialColor.field_151655_K, 3.0F, 3.0F))); // NETHER_QUARTZ_ORE
    /**
     * Minecraft's redstone ore has a lit property, ticks randomly and glows after being touched;
     * this one is a plain block with neither.
     */
    public static final Block field_150450_ax = reg("redstone_ore", new Block(p(Material.field_151576_e, 3.0F, 3.0F))); // REDSTONE_ORE (not an OreBlock)
    public static final Block field_150340_R = reg("gold_block", new Block(p(Material.field_151573_f, MaterialColor.field_151647_F, 3.0F, 6.0F)
            .func_200947_a(SoundType.field_185852_e))); // GOLD_BLOCK
    public static final Block field_150451_bX = reg("redstone_block", new Block(p(Material.field_151573_f, MaterialColor.field_151656_f, 5.0F, 6.0F))); // REDSTONE_BLOCK

    // ---- plants and farming ----
    public static final Block field_150349_c = reg("grass", new BushBlock(plant(Material.field_151582_l))); // GRASS
    public static final Block field_196554_aH = reg("fern", new BushBlock(plant(Material.field_151582_l))); // FERN
    public static final Block field_196555_aI = reg("dead_bush", new DeadBushBlock(p(Material.field_151582_l, MaterialColor.field_151663_o, 0, 0)
            .func_200942_a().func_200947_a(SoundType.field_185850_c))); // DEAD_BUSH
    /**
     * Tall grass and large fern have no upper or lower half property here, unlike Minecraft, where
     * each is a two-block plant.
     */
    public static final Block field_196804_gh = reg("tall_grass", new BushBlock(plant(Material.field_151582_l))); // TALL_GRASS
    public static final Block field_196805_gi = reg("large_fern", new BushBlock(plant(Material.field_151582_l))); // LARGE_FERN
    public static final Block field_196605_bc = reg("dandelion", new BushBlock(plant(Material.field_151585_k))); // DANDELION
    public static final Block field_196606_bd = reg("poppy", new BushBlock(plant(Material.field_151585_k))); // POPPY
    /**
     * Crops and stems here carry only the listed state property and do not tick randomly, because
     * plant() never asks for it, so nothing grows them, unlike Minecraft.
     */
    public static final Block field_150464_aj = reg("wheat", plain(plant(Material.field_151585_k), BlockStateProperties.field_208170_W)); // WHEAT
    public static final Block field_150459_bM = reg("carrots", plain(plant(Material.field_151585_k), BlockStateProperties.field_208170_W)); // CARROTS
    public static final Block field_150469_bN = reg("potatoes", plain(plant(Material.field_151585_k), BlockStateProperties.field_208170_W)); // POTATOES
    public static final Block field_185773_cZ = reg("beetroots", plain(plant(Material.field_151585_k), BlockStateProperties.field_208168_U)); // BEETROOTS
    public static final Block field_150393_bb = reg("pumpkin_stem", plain(plant(Material.field_151585_k), BlockStateProperties.field_208170_W)); // PUMPKIN_STEM
    public static final Block field_150394_bc = reg("melon_stem", plain(plant(Material.field_151585_k), BlockStateProperties.field_208170_W)); // MELON_STEM
    /**
     * Farmland does not tick randomly here, so its state property never changes on its own, unlike
     * Minecraft, where it dries out or turns to dirt.
     */
    public static final Block field_150458_ak = reg("farmland", plain(p(Material.field_151578_c, 0.6F, 0.6F).notFullCube(),
            BlockStateProperties.field_208133_ah)); // FARMLAND
    public static final Block field_185766_cS = reg("chorus_flower", new Block(p(Material.field_151585_k, MaterialColor.field_151678_z, 0.4F, 0.4F)
            .notFullCube())); // CHORUS_FLOWER
    public static final Block field_150423_aK = reg("pumpkin", new Block(p(Material.field_151572_C, MaterialColor.field_151676_q, 1.0F, 1.0F))); // PUMPKIN
    public static final Block field_196625_cS = reg("carved_pumpkin", plain(p(Material.field_151572_C, MaterialColor.field_151676_q, 1.0F, 1.0F),
            BlockStateProperties.field_208157_J)); // CARVED_PUMPKIN
    public static final Block field_196628_cT = reg("jack_o_lantern", plain(p(Material.field_151572_C, MaterialColor.field_151676_q, 1.0F, 1.0F)
            .func_235838_a_(s -> 15), BlockStateProperties.field_208157_J)); // JACK_O_LANTERN
    public static final Block field_150440_ba = reg("melon", new Block(p(Material.field_151572_C, MaterialColor.field_151672_u, 1.0F, 1.0F))); // MELON
    /**
     * Logs have no axis property here, unlike Minecraft's rotated-pillar logs, so every placement
     * gives the same state.
     */
    public static final Block field_196617_K = reg("oak_log", new Block(p(Material.field_151575_d, 2.0F, 2.0F).func_200947_a(SoundType.field_185848_a))); // OAK_LOG
    public static final Block field_196620_N = reg("jungle_log", new Block(p(Material.field_151575_d, 2.0F, 2.0F).func_200947_a(SoundType.field_185848_a))); // JUNGLE_LOG
    /**
     * Leaves have no distance or persistent properties and do not tick randomly, so they never
     * decay here, unlike Minecraft.
     */
    public static final Block field_196642_W = reg("oak_leaves", new Block(p(Material.field_151584_j, 0.2F, 0.2F).func_226896_b_())); // OAK_LEAVES
    public static final Block field_196648_Z = reg("jungle_leaves", new Block(p(Material.field_151584_j, 0.2F, 0.2F).func_226896_b_())); // JUNGLE_LEAVES

    // ---- ice and snow ----
    public static final Block field_150432_aD = reg("ice", new Block(p(Material.field_151588_w, 0.5F, 0.5F).func_200941_a(0.98F).func_226896_b_())); // ICE
    public static final Block field_150403_cj = reg("packed_ice", new Block(p(Material.field_151598_x, 0.5F, 0.5F).func_200941_a(0.98F))); // PACKED_ICE
    public static final Block field_205164_gk = reg("blue_ice", new Block(p(Material.field_151598_x, 2.8F, 2.8F).func_200941_a(0.989F))); // BLUE_ICE
    public static final Block field_150433_aE = reg("snow_block", new Block(p(Material.field_151596_z, 0.2F, 0.2F).func_200947_a(SoundType.field_185856_i))); // SNOW_BLOCK

    // ---- fire, light, redstone ----
    public static final Block field_150480_ab = reg("fire", new Block(p(Material.field_151581_o, MaterialColor.field_151656_f, 0, 0).func_200942_a()
            .func_222380_e().func_235838_a_(s -> 15))); // FIRE
    public static final Block field_150478_aa = reg("torch", new Block(p(Material.field_151594_q, 0, 0).func_200942_a().func_235838_a_(s -> 14))); // TORCH
    public static final Block field_150429_aA = reg("redstone_torch", new Block(p(Material.field_151594_q, 0, 0).func_200942_a()
            .func_235838_a_(s -> 7))); // REDSTONE_TORCH (always lit here)
    /**
     * Redstone wire has no power or connection properties here, so it carries no signal, unlike
     * Minecraft.
     */
    public static final Block field_150488_af = reg("redstone_wire", new Block(p(Material.field_151594_q, 0, 0).func_200942_a())); // REDSTONE_WIRE
    public static final Block field_150442_at = reg("lever", plain(p(Material.field_151594_q, 0.5F, 0.5F).func_200942_a(),
            BlockStateProperties.field_208158_K, BlockStateProperties.field_208157_J, BlockStateProperties.field_208194_u)); // LEVER
    public static final Block field_196633_cV = reg("repeater", plain(p(Material.field_151594_q, 0, 0).notFullCube(),
            BlockStateProperties.field_208157_J, BlockStateProperties.field_208126_aa, BlockStateProperties.field_208191_r,
            BlockStateProperties.field_208194_u)); // REPEATER
    public static final Block field_196762_fd = reg("comparator", plain(p(Material.field_151594_q, 0, 0).notFullCube(),
            BlockStateProperties.field_208157_J, BlockStateProperties.field_208141_ap, BlockStateProperties.field_208194_u)); // COMPARATOR
    public static final Block field_196586_al = reg("note_block", plain(p(Material.field_151575_d, 0.8F, 0.8F), BlockStateProperties.field_208134_ai)); // NOTE_BLOCK
    /**
     * The lamp has no lit property and no light level here, unlike Minecraft's lamp, which gives
     * light 15 when powered.
     */
    public static final Block field_150379_bu = reg("redstone_lamp", new Block(p(Material.field_151591_t, 0.3F, 0.3F))); // REDSTONE_LAMP
    public static final Block field_235396_nb_ = reg("target", new Block(p(Material.field_151577_b, MaterialColor.field_151677_p, 0.5F, 0.5F))); // TARGET
    public static final Block field_150438_bZ = reg("hopper", plain(p(Material.field_151573_f, MaterialColor.field_151665_m, 3.0F, 4.8F).notFullCube(),
            BlockStateProperties.field_208156_I)); // HOPPER
    public static final Block field_150331_J = reg("piston", plain(p(Material.field_76233_E, 1.5F, 1.5F), BlockStateProperties.field_208155_H)); // PISTON
    public static final Block field_150320_F = reg("sticky_piston", plain(p(Material.field_76233_E, 1.5F, 1.5F), BlockStateProperties.field_208155_H)); // STICKY_PISTON
    public static final Block field_190976_dk = reg("observer", plain(p(Material.field_151576_e, 3.0F, 3.0F), BlockStateProperties.field_208155_H,
            BlockStateProperties.field_208194_u)); // OBSERVER
    public static final Block field_150367_z = reg("dispenser", new DispenserBlock(p(Material.field_151576_e, 3.5F, 3.5F))); // DISPENSER
    public static final Block field_150409_cd = reg("dropper", new DropperBlock(p(Material.field_151576_e, 3.5F, 3.5F))); // DROPPER
    public static final Block field_150453_bW = reg("daylight_detector", plain(p(Material.field_151575_d, 0.2F, 0.2F).notFullCube(),
            BlockStateProperties.field_208188_o)); // DAYLIGHT_DETECTOR
    public static final Block field_150335_W = reg("tnt", new TNTBlock(p(Material.field_151590_u, 0, 0).func_200947_a(SoundType.field_185850_c))); // TNT

    // ---- wood, storage, bees ----
    public static final Block field_150486_ae = reg("chest", new ChestBlock(p(Material.field_151575_d, 2.5F, 2.5F).notFullCube()
            .func_200947_a(SoundType.field_185848_a))); // CHEST
    public static final Block field_226905_ma_ = reg("bee_nest", new BeehiveBlock(p(Material.field_151575_d, MaterialColor.field_151673_t, 0.3F, 0.3F))); // BEE_NEST
    public static final Block field_226907_mc_ = reg("honey_block", new Block(p(Material.field_151571_B, MaterialColor.field_151676_q, 0, 0)
            .notFullCube())); // HONEY_BLOCK
    public static final Block field_226908_md_ = reg("honeycomb_block", new Block(p(Material.field_151571_B, MaterialColor.field_151676_q, 0.6F, 0.6F))); // HONEYCOMB_BLOCK
    public static final Block field_226904_lY_ = reg("jigsaw", new JigsawBlock(p(Material.field_151573_f, MaterialColor.field_197656_x, -1.0F, 3600000.0F)
            .func_222380_e())); // JIGSAW
    public static final Block field_185779_df = reg("structure_block", new StructureBlock(p(Material.field_151573_f, MaterialColor.field_197656_x,
            -1.0F, 3600000.0F).func_222380_e())); // STRUCTURE_BLOCK

    // ---- wool (16), carpet, concrete, concrete powder ----
    public static final Block field_196556_aL = wool("white_wool", MaterialColor.field_151666_j); // WHITE_WOOL
    public static final Block field_196557_aM = wool("orange_wool", MaterialColor.field_151676_q); // ORANGE_WOOL
    public static final Block field_196558_aN = wool("magenta_wool", MaterialColor.field_151675_r); // MAGENTA_WOOL
    public static final Block field_196559_aO = wool("light_blue_wool", MaterialColor.field_151674_s); // LIGHT_BLUE_WOOL
    public static final Block field_196560_aP = wool("yellow_wool", MaterialColor.field_151673_t); // YELLOW_WOOL
    public static final Block field_196561_aQ = wool("lime_wool", MaterialColor.field_151672_u); // LIME_WOOL
    public static final Block field_196562_aR = wool("pink_wool", MaterialColor.field_151671_v); // PINK_WOOL
    public static final Block field_196563_aS = wool("gray_wool", MaterialColor.field_151670_w); // GRAY_WOOL
    public static final Block field_196564_aT = wool("light_gray_wool", MaterialColor.field_197656_x); // LIGHT_GRAY_WOOL
    public static final Block field_196565_aU = wool("cyan_wool", MaterialColor.field_151679_y); // CYAN_WOOL
    public static final Block field_196566_aV = wool("purple_wool", MaterialColor.field_151678_z); // PURPLE_WOOL
    public static final Block field_196567_aW = wool("blue_wool", MaterialColor.field_151649_A); // BLUE_WOOL
    public static final Block field_196568_aX = wool("brown_wool", MaterialColor.field_151650_B); // BROWN_WOOL
    public static final Block field_196569_aY = wool("green_wool", MaterialColor.field_151651_C); // GREEN_WOOL
    public static final Block field_196570_aZ = wool("red_wool", MaterialColor.field_151645_D); // RED_WOOL
    public static final Block field_196602_ba = wool("black_wool", MaterialColor.field_151646_E); // BLACK_WOOL
    public static final Block field_196724_fH = reg("white_carpet", new Block(p(Material.field_151593_r, MaterialColor.field_151666_j, 0.1F, 0.1F)
            .notFullCube().func_200947_a(SoundType.field_185854_g))); // WHITE_CARPET
    public static final Block field_196828_iC = concrete("white_concrete", MaterialColor.field_151666_j); // WHITE_CONCRETE
    public static final Block field_196830_iD = concrete("orange_concrete", MaterialColor.field_151676_q); // ORANGE_CONCRETE
    public static final Block field_196832_iE = concrete("magenta_concrete", MaterialColor.field_151675_r); // MAGENTA_CONCRETE
    public static final Block field_196834_iF = concrete("light_blue_concrete", MaterialColor.field_151674_s); // LIGHT_BLUE_CONCRETE
    public static final Block field_196836_iG = concrete("yellow_concrete", MaterialColor.field_151673_t); // YELLOW_CONCRETE
    public static final Block field_196838_iH = concrete("lime_concrete", MaterialColor.field_151672_u); // LIME_CONCRETE
    public static final Block field_196840_iI = concrete("pink_concrete", MaterialColor.field_151671_v); // PINK_CONCRETE
    public static final Block field_196846_iL = concrete("cyan_concrete", MaterialColor.field_151679_y); // CYAN_CONCRETE
    public static final Block field_196848_iM = concrete("purple_concrete", MaterialColor.field_151678_z); // PURPLE_CONCRETE
    public static final Block field_196850_iN = concrete("blue_concrete", MaterialColor.field_151649_A); // BLUE_CONCRETE
    public static final Block field_196852_iO = concrete("brown_concrete", MaterialColor.field_151650_B); // BROWN_CONCRETE
    public static final Block field_196854_iP = concrete("green_concrete", MaterialColor.field_151651_C); // GREEN_CONCRETE
    public static final Block field_196856_iQ = concrete("red_concrete", MaterialColor.field_151645_D); // RED_CONCRETE
    public static final Block field_196884_jh = reg("black_concrete_powder", new Block(p(Material.field_151595_p, MaterialColor.field_151646_E, 0.5F, 0.5F)
            .func_200947_a(SoundType.field_185855_h))); // a concrete powder (drawn by the shard renderer)

    static {
        // Tags are filled in code with only these members, unlike Minecraft, which loads them from
        // data packs; for example the flowers tag here holds only dandelion and poppy.
        tag("logs", field_196617_K, field_196620_N);
        tag("leaves", field_196642_W, field_196648_Z);
        tag("small_flowers", field_196605_bc, field_196606_bd);
        tag("flowers", field_196605_bc, field_196606_bd);
        tag("wool", field_196556_aL, field_196557_aM, field_196558_aN, field_196559_aO, field_196560_aP, field_196561_aQ, field_196562_aR,
                field_196563_aS, field_196564_aT, field_196565_aU, field_196566_aV, field_196567_aW, field_196568_aX, field_196569_aY,
                field_196570_aZ, field_196602_ba);
        tag("carpets", field_196724_fH);
        tag("sand", field_150354_m);
        tag("ice", field_150432_aD, field_150403_cj, field_205164_gk);
        tag("crops", field_150464_aj, field_150459_bM, field_150469_bN, field_185773_cZ, field_150393_bb, field_150394_bc);
        tag("beehives", field_226905_ma_);
    }

    private static void tag(String id, Block... blocks) {
        Collections.addAll(BlockTags.tag("minecraft:" + id).members, blocks);
    }

    private static Block reg(String name, Block block) {
        block.setRegistryName("minecraft:" + name);
        ALL.add(block);
        return block;
    }

    private static Properties p(Material m, float hardness, float resistance) {
        return Properties.func_200945_a(m).func_200948_a(hardness, resistance);
    }

    private static Properties p(Material m, MaterialColor c, float hardness, float resistance) {
        return Properties.func_200949_a(m, c).func_200948_a(hardness, resistance);
    }

    private static Properties plant(Material m) {
        return p(m, 0, 0).func_200942_a().func_200947_a(SoundType.field_185850_c);
    }

    private static Block wool(String name, MaterialColor c) {
        return reg(name, new Block(p(Material.field_151580_n, c, 0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    }

    private static Block concrete(String name, MaterialColor c) {
        return reg(name, new Block(p(Material.field_151576_e, c, 1.8F, 1.8F)));
    }

    private static Block plain(Properties props, Property<?>... stateProperties) {
        return PlainBlock.make(props, stateProperties);
    }

    // Every block above, in order (the loader registers the public fields itself).
    public static List<Block> all() {
        return Collections.unmodifiableList(ALL);
    }

    // Plain redstone: a neighbouring redstone block or redstone torch, or a neighbouring lever switched on.
    static boolean isPowered(IBlockReader world, BlockPos pos) {
        // Only the six direct neighbours are checked; power passed through solid blocks and
        // signals from wire, repeaters, comparators or other sources are not counted, unlike
        // Minecraft.
        for (Direction d : Direction.values()) {
            BlockState s = world.func_180495_p(pos.func_177972_a(d));
            Block b = s.func_177230_c();
            if (b == field_150451_bX || b == field_150429_aA)
                return true;
            if (b == field_150442_at && s.func_177229_b(BlockStateProperties.field_208194_u))
                return true;
        }
        return false;
    }

    // A block with the given state properties; booleans default to false, others to their first value.
    private static final class PlainBlock extends Block {
        private static Property<?>[] pending = new Property<?>[0];

        static Block make(Properties props, Property<?>... stateProperties) {
            pending = stateProperties;
            try {
                return new PlainBlock(props);
            } finally {
                pending = new Property<?>[0];
            }
        }

        private PlainBlock(Properties props) {
            super(props);
            BlockState s = func_176223_P();
            for (Property<?> q : func_176194_O().func_177623_d())
                if (q instanceof BooleanProperty)
                    s = s.func_206870_a((BooleanProperty) q, false);
            func_180632_j(s);
        }

        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
            if (pending.length > 0)
                builder.func_206894_a(pending);
        }
    }
}

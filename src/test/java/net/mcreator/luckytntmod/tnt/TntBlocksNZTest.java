/*
 * Runs the mod's TNT blocks end to end in test worlds built by TestWorlds: each case lays a floor,
 * lights a block at 0,64,0, ticks until the primed entity is gone and then inspects blocks,
 * entities, time or world variables. The parameterized test draws its cases from tnts(), where
 * each row pairs a block supplier with the exact entity class, the expected fuse, the floor
 * radius, an optional setup that places extra blocks and a Check run after the fuse. TNTs whose
 * result depends on players, chance, saved data or partial timing get their own @Test methods.
 */
package net.mcreator.luckytntmod.tnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.api.Test;

import Custom.blocks.BlockRegistry;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.block.NuclearWasteBlock;
import net.mcreator.luckytntmod.entity.*;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.OreBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

/** TNT blocks night_tnt … xray_tnt: lighting the block primes its entity, whose fuse end changes the world. */
public class TntBlocksNZTest {
    /**
     * Assertion run after the fuse; it receives the world and the finished entity, so a check can
     * read where the entity last stood.
     */
    interface Check {
        void check(ServerWorld w, Entity e);
    }

    static final BlockPos UNDER = new BlockPos(0, 63, 0);

    static Block at(ServerWorld w, int x, int y, int z) {
        return w.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    static void set(ServerWorld w, int x, int y, int z, Block b) {
        w.func_180501_a(new BlockPos(x, y, z), b.func_176223_P(), 2);
    }

    /**
     * Counts field_150348_b in the box from -half,0,-half to half,63,half; an untouched floor of
     * half 6 gives 13*13*64 = 10816, and the tests compare against that full count or against 0.
     */
    static int stone(ServerWorld w, int half) {
        return TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(-half, 0, -half), new BlockPos(half, 63, half));
    }

    /**
     * Reads the GameRules entry field_223603_f; the main test requires it to be true once the fuse
     * has run.
     */
    static boolean drops(ServerWorld w) {
        return w.func_82736_K().func_223586_b(GameRules.field_223603_f);
    }

    /**
     * Checks only 0,63,0, the block right under the TNT, for TNTs whose blast size is not pinned
     * down.
     */
    static Check crater() {
        return (w, e) -> assertEquals(Blocks.field_150350_a, at(w, 0, 63, 0), "no crater under the TNT");
    }

    /** A crater exactly depth blocks deep under the TNT: stronger TNTs dig strictly deeper. */
    static Check crater(int depth) {
        // For depth 2 this expects field_150350_a at y 62 and field_150348_b at y 61, on the
        // centre column only; rows use depths 1, 2 and 3 for tnt, tnt_x5 and tnt_x20.
        return (w, e) -> {
            assertEquals(Blocks.field_150350_a, at(w, 0, 64 - depth, 0), "crater shallower than " + depth);
            assertEquals(Blocks.field_150348_b, at(w, 0, 63 - depth, 0), "crater deeper than " + depth);
        };
    }

    /**
     * Packs one case in the parameter order of the parameterized test; the block is a Supplier, so
     * the BlockRegistry field is read only when that case runs.
     */
    static Arguments row(String name, Supplier<Block> block, Class<?> type, int fuse, int floor, Consumer<ServerWorld> setup, Check check) {
        return Arguments.of(name, block, type, fuse, floor, setup, check);
    }

    /**
     * Same row with a setup that does nothing, for TNTs that need no extra blocks placed before
     * lighting.
     */
    static Arguments row(String name, Supplier<Block> block, Class<?> type, int fuse, int floor, Check check) {
        return row(name, block, type, fuse, floor, w -> {
        }, check);
    }

    /** Ignites the block at 0,64,0 on the floor and returns the one entity it primed. */
    static Entity light(ServerWorld w, Block block, Class<?> type) {
        // Exactly one spawned entity must appear, and its class must equal type exactly, so a
        // subclass or an extra entity fails the case.
        List<Entity> spawned = TestWorlds.ignite(w, block, new BlockPos(0, 64, 0));
        assertEquals(1, spawned.size(), "entities primed: " + spawned);
        assertEquals(type, spawned.get(0).getClass());
        return spawned.get(0);
    }

    static Stream<Arguments> tnts() {
        // The rows hold only suppliers and lambdas, so building the stream touches no world; the
        // worlds are made per case in the test method.
        TestWorlds.load();
        return Stream.of(
                row("night_tnt", () -> BlockRegistry.night_tnt, PrimedNightTNTEntity.CustomEntity.class, 80, 4,
                        // set to 13000 during the entity's tick; the world tick then adds one
                        (w, e) -> assertEquals(13001, w.func_72820_D())),
                row("nuclear_tnt", () -> BlockRegistry.nuclear_tnt, PrimedNuclearTNTEntity.CustomEntity.class, 180, 8,
                        w -> set(w, 0, 84, 70, Blocks.field_196642_W), (w, e) -> {
                            // A hole 24 below the TNT, some nuclear waste in the 17 by 17 column
                            // box, and the leaves setup placed 20 up and 70 out, about 72.8 blocks
                            // away, must be gone.
                            assertEquals(Blocks.field_150350_a, at(w, 0, 40, 0));
                            assertTrue(TestWorlds.count(w, NuclearWasteBlock.block, new BlockPos(-8, 0, -8), new BlockPos(8, 64, 8)) > 0);
                            assertEquals(Blocks.field_150350_a, at(w, 0, 84, 70), "leaves within 100 are removed");
                        }),
                row("nuclear_waste_tnt", () -> BlockRegistry.nuclear_waste_tnt, PrimedNuclearWasteTNTEntity.CustomEntity.class, 80, 8, (w, e) -> {
                    // 17 * 17 = 289 is every column from -8 to 8 at y 64, so the ground layer must
                    // be fully covered; the second count allows nothing at y 65 to 80.
                    assertEquals(17 * 17, TestWorlds.count(w, NuclearWasteBlock.block, new BlockPos(-8, 64, -8), new BlockPos(8, 64, 8)));
                    assertEquals(0, TestWorlds.count(w, NuclearWasteBlock.block, new BlockPos(-8, 65, -8), new BlockPos(8, 80, 8)));
                }),
                row("ore_tnt", () -> BlockRegistry.ore_tnt, PrimedOreTNTEntity.CustomEntity.class, 150, 12, (w, e) -> {
                    // Scans the 21 by 21 by 21 cube from y 54 to 74; any OreBlock at y 64 or
                    // higher fails at once, and at least 20 must be found below.
                    int ores = 0;
                    for (int x = -10; x <= 10; x++)
                        for (int y = 54; y <= 74; y++)
                            for (int z = -10; z <= 10; z++)
                                if (at(w, x, y, z) instanceof OreBlock) {
                                    assertTrue(y < 64, "ore placed in the air");
                                    ores++;
                                }
                    assertTrue(ores >= 20, ores + " ores");
                }),
                row("pulsar_tnt", () -> BlockRegistry.pulsar_tnt, PrimedPulsarTNTEntity.CustomEntity.class, 400, 6,
                        // one pulse reaches 15 below y 61; eleven widening pulses reach the bottom
                        (w, e) -> assertEquals(Blocks.field_150350_a, at(w, 0, 5, 0))),
                row("reaction_tnt", () -> BlockRegistry.reaction_tnt, PrimedReactionTNTEntity.CustomEntity.class, 240, 30,
                        (w, e) -> assertTrue(stone(w, 30) < 61 * 61 * 64 - 2000, "spheres carved: " + (61 * 61 * 64 - stone(w, 30)))),
                row("redstone_tnt", () -> BlockRegistry.redstone_tnt, PrimedRedstoneTNTEntity.CustomEntity.class, 80, 12, (w, e) -> {
                    // 40% of the 317 columns within 10 get a component on the ground
                    int placed = 21 * 21 - TestWorlds.count(w, Blocks.field_150350_a, new BlockPos(-10, 64, -10), new BlockPos(10, 64, 10));
                    // placed is 441 minus the field_150350_a cells left at y 64 in the 21 by 21
                    // square, so 61 to 199 cells must hold something.
                    assertTrue(placed > 60 && placed < 200, placed + " components");
                    // 21 * 21 * 10 = 4410 cells from y 65 to 74 must all be field_150350_a, so
                    // nothing is placed above the ground layer.
                    assertEquals(0, 21 * 21 * 10 - TestWorlds.count(w, Blocks.field_150350_a, new BlockPos(-10, 65, -10), new BlockPos(10, 74, 10)));
                }),
                row("reverse_tnt", () -> BlockRegistry.reverse_tnt, PrimedReverseTNTEntity.CustomEntity.class, 140, 6, (w, e) -> {
                    // Both messages fit y' = 104 + (64 - y): 63 gives 105 and 14 gives 154; y 104
                    // itself holds field_150350_a, and the source blocks below stay.
                    assertEquals(Blocks.field_150348_b, at(w, 0, 105, 0), "y 63 mirrored to 64+1+40");
                    assertEquals(Blocks.field_150348_b, at(w, 0, 154, 0), "y 14 mirrored to 64+50+40");
                    assertEquals(Blocks.field_150350_a, at(w, 0, 104, 0));
                    assertEquals(Blocks.field_150348_b, at(w, 0, 63, 0), "the ground stays");
                }),
                row("shatterproof_tnt", () -> BlockRegistry.shatterproof_tnt, PrimedShatterproofTNTEntity.CustomEntity.class, 80, 12, w -> set(w, 10, 64, 0, Blocks.field_150348_b), (w, e) -> {
                    // Reach is 10: y 54, ten below, turns into field_150343_Z and y 53 does not,
                    // matching the setup block turned at 10,64,0.
                    assertEquals(Blocks.field_150343_Z, at(w, 0, 54, 0));
                    assertEquals(Blocks.field_150343_Z, at(w, 10, 64, 0), "10 blocks out on the positive side");
                    assertEquals(Blocks.field_150343_Z, at(w, 9, 63, 0));
                    assertEquals(Blocks.field_150348_b, at(w, 0, 53, 0));
                    assertEquals(Blocks.field_150350_a, at(w, 0, 66, 0), "air is not turned");
                }),
                row("snow_tnt", () -> BlockRegistry.snow_tnt, PrimedSnowTNTEntity.CustomEntity.class, 80, 8, (w, e) -> {
                    // Same shape as nuclear_waste_tnt: all 289 columns at y 64 covered and none
                    // above.
                    assertEquals(17 * 17, TestWorlds.count(w, Blocks.field_150433_aE, new BlockPos(-8, 64, -8), new BlockPos(8, 64, 8)));
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150433_aE, new BlockPos(-8, 65, -8), new BlockPos(8, 80, 8)));
                }),
                row("sphere_tnt", () -> BlockRegistry.sphere_tnt, PrimedSphereTNTEntity.CustomEntity.class, 80, 12, w -> set(w, 9, 64, 0, Blocks.field_150348_b), (w, e) -> {
                    // Radius 9: y 55, x -9 and x 9 are cleared, the last being the block setup
                    // placed, while y 54, ten below, stays.
                    assertEquals(Blocks.field_150350_a, at(w, 0, 55, 0));
                    assertEquals(Blocks.field_150350_a, at(w, -9, 64, 0));
                    assertEquals(Blocks.field_150350_a, at(w, 9, 64, 0), "radius 9 on the positive side too");
                    assertEquals(Blocks.field_150348_b, at(w, 0, 54, 0));
                }),
                row("static_tnt", () -> BlockRegistry.static_tnt, PrimedStaticTNTEntity.CustomEntity.class, 80, 6, (w, e) -> {
                    // Plain crater check first, then the entity's Y after the fuse must still be
                    // 64.0, the height it was lit at.
                    crater().check(w, e);
                    assertEquals(64.0, e.func_226278_cu_(), "a static TNT does not move");
                }),
                row("tnt", () -> BlockRegistry.tnt, PrimedTNTEntity.CustomEntity.class, 80, 6, crater(1)),
                row("tnt_x5", () -> BlockRegistry.tnt_x5, PrimedTNTx5Entity.CustomEntity.class, 120, 8, crater(2)),
                row("tnt_x20", () -> BlockRegistry.tnt_x20, PrimedTNTx20Entity.CustomEntity.class, 180, 10, crater(3)),
                row("tnt_x100", () -> BlockRegistry.tnt_x100, PrimedTNTx100Entity.CustomEntity.class, 240, 6,
                        (w, e) -> assertEquals(Blocks.field_150350_a, at(w, 0, 40, 0))),
                row("tnt_x500", () -> BlockRegistry.tnt_x500, PrimedTNTx500Entity.CustomEntity.class, 300, 6,
                        (w, e) -> assertEquals(Blocks.field_150350_a, at(w, 0, 10, 0))),
                row("tnt_x2000", () -> BlockRegistry.tnt_x2000, PrimedTNTx2000Entity.CustomEntity.class, 380, 6,
                        (w, e) -> assertEquals(0, stone(w, 6))),
                row("tnt_x10000", () -> BlockRegistry.tnt_x10000, PrimedTNTx10000Entity.CustomEntity.class, 500, 6,
                        (w, e) -> assertEquals(0, stone(w, 6))),
                row("timer_tnt", () -> BlockRegistry.timer_tnt, PrimedTimerTNTEntity.CustomEntity.class, 800, 6, crater()),
                row("troll_tnt", () -> BlockRegistry.troll_tnt, PrimedTrollTNTEntity.CustomEntity.class, 1, 6, crater()),
                row("tunneling_tnt", () -> BlockRegistry.tunneling_tnt, PrimedTunnelingTNTEntity.CustomEntity.class, 80, 10, (w, e) -> {
                    // Only the negative-z side is cut: 0,62,-9 and 2,61,-5 are cleared while
                    // 0,62,5 on the positive side is not.
                    assertEquals(Blocks.field_150350_a, at(w, 0, 62, -9), "tunnel goes north");
                    assertEquals(Blocks.field_150350_a, at(w, 2, 61, -5));
                    assertEquals(Blocks.field_150348_b, at(w, 0, 62, 5), "nothing south");
                    assertEquals(Blocks.field_150348_b, at(w, 0, 59, -5), "radius 4");
                }),
                row("unbreakable_tnt", () -> BlockRegistry.unbreakable_tnt, PrimedUnbreakableTNTEntity.CustomEntity.class, 80, 16, (w, e) -> {
                    // field_150357_h reaches 0,49,0, fifteen down, and 14,63,0 sideways, but
                    // 0,48,0 keeps field_150348_b.
                    assertEquals(Blocks.field_150357_h, at(w, 0, 49, 0));
                    assertEquals(Blocks.field_150357_h, at(w, 14, 63, 0));
                    assertEquals(Blocks.field_150348_b, at(w, 0, 48, 0));
                }),
                row("vaporize_tnt", () -> BlockRegistry.vaporize_tnt, PrimedVaporizeTNTEntity.CustomEntity.class, 80, 8, w -> {
                    set(w, 3, 64, 3, Blocks.field_150355_j);
                    set(w, -5, 63, 2, Blocks.field_150355_j);
                }, (w, e) -> {
                    // Both setup blocks, one on the ground layer and one at y 63 inside the floor,
                    // are cleared while the floor under the TNT stays.
                    assertEquals(Blocks.field_150350_a, at(w, 3, 64, 3));
                    assertEquals(Blocks.field_150350_a, at(w, -5, 63, 2));
                    assertEquals(Blocks.field_150348_b, at(w, 0, 63, 0), "solid blocks stay");
                }),
                row("walking_tnt", () -> BlockRegistry.walking_tnt, PrimedWalkingTNTEntity.CustomEntity.class, 200, 12, (w, e) -> {
                    // Uses the block position the entity ended at, so the crater is looked for
                    // wherever it walked, one block below that spot.
                    BlockPos p = e.func_233580_cy_();
                    assertEquals(Blocks.field_150350_a, w.func_180495_p(p.func_177977_b()).func_177230_c(), "crater where it walked to");
                }),
                row("wasteland_tnt", () -> BlockRegistry.wasteland_tnt, PrimedWastelandTNTEntity.CustomEntity.class, 180, 6, w -> {
                    set(w, 2, 63, 2, Blocks.field_196658_i);
                    set(w, -2, 64, -2, Blocks.field_150355_j);
                    set(w, 2, 64, -2, Blocks.field_196642_W);
                }, (w, e) -> {
                    // Each of the first three checks matches a block setup placed; 0,62,0 still
                    // holding field_150348_b shows the ground is not dug.
                    assertEquals(Blocks.field_150346_d, at(w, 2, 63, 2), "grass → dirt");
                    assertEquals(Blocks.field_150350_a, at(w, -2, 64, -2), "water removed");
                    assertEquals(Blocks.field_150350_a, at(w, 2, 64, -2), "leaves removed");
                    assertEquals(Blocks.field_150348_b, at(w, 0, 62, 0));
                }),
                row("wool_tnt", () -> BlockRegistry.wool_tnt, PrimedWoolTNTEntity.CustomEntity.class, 80, 6, (w, e) -> {
                    // stone's map colour turns into this wool
                    assertEquals(Blocks.field_196563_aS, at(w, 0, 60, 0));
                    // 6,63,-6 lies about 8.5 from the TNT and is changed, while 0,43,0, 21 below,
                    // is not.
                    assertEquals(Blocks.field_196563_aS, at(w, 6, 63, -6));
                    assertEquals(Blocks.field_150348_b, at(w, 0, 43, 0), "beyond 20");
                }),
                row("xray_tnt", () -> BlockRegistry.xray_tnt, PrimedXRayTNTEntity.CustomEntity.class, 80, 8, w -> set(w, 2, 60, 2, Blocks.field_150366_p), (w, e) -> {
                    // 0,60,0 becomes field_150359_w while the setup block at 2,60,2 keeps its
                    // type, and 0,66,0 above the ground stays field_150350_a.
                    assertEquals(Blocks.field_150359_w, at(w, 0, 60, 0));
                    assertEquals(Blocks.field_150366_p, at(w, 2, 60, 2), "ores stay");
                    assertEquals(Blocks.field_150350_a, at(w, 0, 66, 0));
                }));
    }

    /**
     * Per case: floor, setup, light, tick until gone, then the row's check and two shared
     * assertions; the check runs after ticking, so it sees the finished world and the entity's
     * last state.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("tnts")
    void lightingTheBlockPrimesItsEntityWhoseFuseEndChangesTheWorld(String name, Supplier<Block> block, Class<?> type, int fuse, int floor,
            Consumer<ServerWorld> setup, Check check) {
        ServerWorld w = TestWorlds.withFloor(floor);
        setup.accept(w);
        Entity e = light(w, block.get(), type);
        // The tick count returned must equal fuse exactly, for example 80 for night_tnt, with fuse
        // + 5 passed as the limit.
        assertEquals(fuse, TestWorlds.tickUntilGone(w, e, fuse + 5));
        check.check(w, e);
        assertTrue(drops(w), "the block-drop rule is back on");
        // Any ItemEntity left in the world, such as a dropped block, makes this count nonzero.
        assertEquals(0, TestWorlds.entities(w).stream().filter(x -> x instanceof ItemEntity).count(), "no block drops");
    }

    /**
     * Callers pass x and z ending in .5, which places the player on a block centre at height 64.
     */
    static ServerPlayerEntity player(ServerWorld w, String name, double x, double z) {
        ServerPlayerEntity p = new ServerPlayerEntity(w, name);
        p.func_70107_b(x, 64, z);
        w.func_217376_c(p);
        return p;
    }

    /** Lights the block with the igniter's hand, as flint and steel does. */
    static Entity lightBy(ServerWorld w, Block block, ServerPlayerEntity igniter) {
        BlockPos pos = new BlockPos(0, 64, 0);
        // The block has to be in the world before catchFire, which is given its current state and
        // the igniter.
        w.func_180501_a(pos, block.func_176223_P(), 3);
        ((Custom.blocks.AbstractTNTBlock) block).catchFire(w.func_180495_p(pos), w, pos, null, igniter);
        w.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        // The primed entity is taken from the block's entity field rather than found in the world,
        // so catchFire must have set it.
        return ((Custom.blocks.AbstractTNTBlock) block).entity;
    }

    /**
     * Plain ticks with no check of the entity, for waiting a known number of ticks.
     */
    static void tick(ServerWorld w, int n) {
        for (int i = 0; i < n; i++)
            w.tick();
    }

    @Test
    void aReloadedTntCountsOnFromItsSavedFuse() {
        ServerWorld w = TestWorlds.withFloor(6);
        Entity e = light(w, BlockRegistry.tnt, PrimedTNTEntity.CustomEntity.class);
        tick(w, 30);
        PrimedTNTEntity.CustomEntity loaded = new PrimedTNTEntity.CustomEntity(PrimedTNTEntity.entity, w);
        loaded.func_70020_e(e.func_189511_e(new CompoundNBT()));
        // Fuse 80 minus 30 ticks gives 50: the copy built from the saved NBT must carry the
        // remaining fuse, not restart at 80.
        assertEquals(50, loaded.func_184536_l());
    }

    @Test
    void phantomTntJumpsToTheSurfaceNearbyAndBlastsThere() {
        ServerWorld w = TestWorlds.withFloor(30);
        Entity e = light(w, BlockRegistry.phantom_tnt, PrimedPhantomTNTEntity.CustomEntity.class);
        assertEquals(64.0, e.func_226278_cu_());
        // Right after lighting the entity is at y 64 but may sit up to 25 blocks from the block
        // centre 0.5 in x and z; after 80 ticks the ground under its final spot must be gone.
        assertTrue(Math.abs(e.func_226277_ct_() - 0.5) <= 25 && Math.abs(e.func_226281_cx_() - 0.5) <= 25);
        assertEquals(80, TestWorlds.tickUntilGone(w, e, 85));
        assertEquals(Blocks.field_150350_a, w.func_180495_p(e.func_233580_cy_().func_177977_b()).func_177230_c());
    }

    @Test
    void pulseTntFreezesThenPulsesStrongerAndStronger() {
        ServerWorld w = TestWorlds.withFloor(10);
        Entity e = light(w, BlockRegistry.pulse_tnt, PrimedPulseTNTEntity.CustomEntity.class);
        tick(w, 95);
        double y = e.func_226278_cu_();
        // After 95 ticks the height is recorded; the remaining life must be 300 - 95 = 205 ticks,
        // with the height unchanged at the end.
        assertEquals(300 - 95, TestWorlds.tickUntilGone(w, e, 300));
        assertEquals(y, e.func_226278_cu_(), "hangs in place while its blasts remove the ground");
        assertEquals(Blocks.field_150350_a, at(w, 0, 62, 0));
    }

    @Test
    void randomTntBlastsWithItsRandomStrength() {
        java.util.Set<Float> seen = new java.util.HashSet<>();
        for (int i = 0; i < 8; i++) {
            ServerWorld w = TestWorlds.withFloor(8);
            PrimedRandomTNTEntity.CustomEntity e = (PrimedRandomTNTEntity.CustomEntity) light(w, BlockRegistry.random_tnt, PrimedRandomTNTEntity.CustomEntity.class);
            // Eight separate worlds; field_213325_aI must lie in [0, 20), and seen must collect at
            // least two distinct values.
            float strength = e.field_213325_aI;
            seen.add(strength);
            assertTrue(strength >= 0 && strength < 20);
            TestWorlds.tickUntilGone(w, e, 120);
            // Below 2 the full 17*17*64 = 18496 count must remain, from 3 up the block under the
            // TNT must be gone; values from 2 to 3 are not checked.
            if (strength < 2)
                assertEquals(17 * 17 * 64, stone(w, 8), "strength " + strength);
            if (strength >= 3)
                assertEquals(Blocks.field_150350_a, at(w, 0, 63, 0), "strength " + strength);
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    void roulettesBlastOnlySometimes() {
        TestWorlds.load();
        Block[] blocks = {BlockRegistry.roulette_tnt, BlockRegistry.russian_roulette};
        for (Block block : blocks) {
            // 70 tries: all quiet at 20% has a chance of 0.8^70, below one in a million
            int booms = 0;
            for (int i = 0; i < 70; i++) {
                ServerWorld w = TestWorlds.withFloor(2);
                // Ignites without the type check; a run counts as a blast when 0,63,0 ended as
                // field_150350_a, and booms must lie strictly between 0 and 70.
                TestWorlds.tickUntilGone(w, TestWorlds.ignite(w, block, new BlockPos(0, 64, 0)).get(0), 200);
                if (at(w, 0, 63, 0) == Blocks.field_150350_a)
                    booms++;
            }
            assertTrue(booms > 0 && booms < 70, block + ": " + booms + " of 70 (20% expected)");
        }
    }

    @Test
    void sayGoodbyeBlastsTheNearestPlayerAndNothingWithoutOne() {
        ServerWorld w = TestWorlds.withFloor(16);
        // near is 8 blocks from the TNT centre and far is 15, so only near is the nearest player.
        ServerPlayerEntity near = player(w, "near", 8.5, 0.5);
        player(w, "far", -14.5, 0.5);
        Entity e = light(w, BlockRegistry.say_goodbye, PrimedSayGoodbyeEntity.CustomEntity.class);
        assertEquals(80, TestWorlds.tickUntilGone(w, e, 85));
        assertEquals(Blocks.field_150350_a, at(w, 8, 63, 0), "blast under the nearest player");
        assertEquals(Blocks.field_150348_b, at(w, 0, 63, 0));
        // The target must have dropped below 20 health or be dead.
        assertTrue(near.func_110143_aJ() < 20 || !near.func_70089_S());

        ServerWorld empty = TestWorlds.withFloor(6);
        TestWorlds.tickUntilGone(empty, light(empty, BlockRegistry.say_goodbye, PrimedSayGoodbyeEntity.CustomEntity.class), 85);
        // Without any player the full 13*13*64 = 10816 count remains, so no blast happened.
        assertEquals(13 * 13 * 64, stone(empty, 6));
    }

    @Test
    void sensorTntWaitsForAPlayerOtherThanItsIgniter() {
        ServerWorld w = TestWorlds.withFloor(10);
        // The igniter stands 3 blocks away, and after 200 ticks the entity is still alive.
        ServerPlayerEntity igniter = player(w, "igniter", 3.5, 0.5);
        Entity e = lightBy(w, BlockRegistry.sensor_tnt, igniter);
        assertTrue(e instanceof PrimedSensorTNTEntity.CustomEntity);
        tick(w, 200);
        assertTrue(e.func_70089_S(), "the igniter does not set it off");
        player(w, "other", -3.5, 0.5);
        player(w, "another", 0.5, -3.5);
        // With two other players 4 blocks out, a single further tick ends it, and
        // TestWorlds.blasts must count one blast, not one per player.
        assertEquals(1, TestWorlds.tickUntilGone(w, e, 1));
        assertEquals(Blocks.field_150350_a, at(w, 0, 63, 0));
        assertEquals(1, TestWorlds.blasts(w), "one blast for two players");
    }

    @Test
    void smokeTntTakesTheSetColourAndLeavesTheGround() {
        ServerWorld w = TestWorlds.withFloor(4);
        LuckytntmodModVariables.WorldVariables vars = LuckytntmodModVariables.WorldVariables.get(w);
        // Red 1 and blue 0.5 are set before lighting; the entity copies them into its persistent
        // data, and afterwards all three world values must sum to 0, so green must be 0 as well.
        vars.SmokeRed = 1;
        vars.SmokeBlue = 0.5;
        Entity e = light(w, BlockRegistry.smoke_tnt, PrimedSmokeTNTEntity.CustomEntity.class);
        assertEquals(1.0, e.getPersistentData().func_74769_h("red"));
        assertEquals(0.5, e.getPersistentData().func_74769_h("blue"));
        assertEquals(0.0, vars.SmokeRed + vars.SmokeGreen + vars.SmokeBlue, "colour is used once");
        // 520 ticks of fuse, after which the 9*9*64 = 5184 count must be intact.
        assertEquals(520, TestWorlds.tickUntilGone(w, e, 525));
        assertEquals(9 * 9 * 64, stone(w, 4));
    }

    @Test
    void stoneColdFreezesTheLandSpeedsTimeAndSlowsTheLiving() {
        ServerWorld w = TestWorlds.withFloor(6);
        ServerPlayerEntity p = player(w, "p", 4.5, 4.5);
        Entity e = light(w, BlockRegistry.stone_cold, PrimedStoneColdEntity.CustomEntity.class);
        assertEquals(160, TestWorlds.tickUntilGone(w, e, 165));
        // the sphere of radius 90 reaches 40 below the TNT
        assertEquals(13 * 13 * 40, TestWorlds.count(w, Blocks.field_205164_gk, new BlockPos(-6, 24, -6), new BlockPos(6, 63, 6)));
        // Above, 13*13*40 = 6760 blocks from y 24 to 63 are field_205164_gk; below them 13*13*24 =
        // 4056 stay field_150348_b.
        assertEquals(13 * 13 * 24, stone(w, 6));
        // 160 * 400 + 160 = 64160.
        assertEquals(160 * 400 + 160, w.func_72820_D(), "400 a tick while lit, plus the ticks");
        EffectInstance slow = p.func_70660_b(Effects.field_76421_d);
        assertNotNull(slow);
        // The player 4.5 out in x and z must carry field_76421_d with amplifier 2.
        assertEquals(2, slow.func_76458_c());
    }

    @Test
    void swapTntSwapsTheEntitiesAroundThenFlingsThem() {
        ServerWorld w = TestWorlds.withFloor(10);
        // Players stand at ±6.2, off the block centre, so a later x of ±6.5 shows they were moved.
        ServerPlayerEntity a = player(w, "a", 6.2, 0.3);
        ServerPlayerEntity b = player(w, "b", -6.2, 0.3);
        Entity e = light(w, BlockRegistry.swap_tnt, PrimedSwapTNTEntity.CustomEntity.class);
        // 80 ticks to the 40 mark, then two per gathered entity
        assertEquals(80 + 2 * 2, TestWorlds.tickUntilGone(w, e, 100));
        for (ServerPlayerEntity p : new ServerPlayerEntity[] {a, b}) {
            double x = p.func_226277_ct_();
            assertTrue(x == 6.5 || x == -6.5, p + " was not moved to a block centre");
            // Each x must be exactly 6.5 or -6.5 and the x velocity above 0.5 in size.
            assertTrue(Math.abs(p.func_213322_ci().field_72450_a) > 0.5, "flung");
        }
        assertFalse(a.func_226277_ct_() == 6.2);
    }
}

/*
 * Lights each TNT from A to M, lets its primed entity run out, and checks how the world changed.
 * Each Case gives a block, or a Direct spawner for entities that have no block, along with the
 * expected entity class, floor height, tick limit, an optional Setup that places an onlooker, and
 * a Check. litTntPrimesItsEntityWhichChangesTheWorld runs one Case in this order: build the floor,
 * run Setup, ignite or spawn, assert the type, tick until the entity is gone, then pass the world,
 * entity and onlooker to Check. Separate tests cover extinction, igniter and mimic TNT. The
 * helpers at the end read blocks, count entities, and place pillars, pigs and players.
 */
package net.mcreator.luckytntmod.tnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import Custom.blocks.BlockRegistry;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.*;
import net.mcreator.luckytntmod.potion.MidasTouchPotionEffect;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

/**
 * TNTs A to M: lighting the block primes the block's own entity, and when the fuse ends the world
 * has changed as that entity's code says. Each TNT is lit at 0,64,0 on a stone floor (y 0-63).
 */
class TntBlocksATest {
    /**
     * The lit block's position; Direct entities are spawned at its centre, (0.5, 64, 0.5).
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);

    /**
     * Whatever put returns reaches Check as the onlooker. The default setup returns null, so any
     * Check that reads o needs a setup that returns a pig.
     */
    interface Setup {
        Entity put(ServerWorld world); // an onlooker (pig) or null
    }

    interface Check {
        void check(ServerWorld world, Entity tnt, Entity onlooker);
    }

    /**
     * Builds the entity at the given coordinates; the test adds it to the world itself.
     */
    interface Direct {
        Entity spawn(ServerWorld world, double x, double y, double z);
    }

    /**
     * One parameter row. A null block selects the direct path, and toString supplies the display
     * name used by the "{0}" pattern.
     */
    static final class Case {
        final String name;
        Block block;
        Direct direct;
        Class<?> type;
        /**
         * floor goes to TestWorlds.withFloor; maxTicks is the most ticks tickUntilGone may run
         * before Check.
         */
        int floor = 8, maxTicks = 400;
        Setup setup = w -> null;
        Check check;

        Case(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static Case tnt(String name, Block block, Class<?> type, int floor, int maxTicks, Setup setup, Check check) {
        Case c = new Case(name);
        c.block = block;
        c.type = type;
        c.floor = floor;
        c.maxTicks = maxTicks;
        c.setup = setup;
        c.check = check;
        return c;
    }

    /**
     * Short form with floor 8 and no onlooker.
     */
    static Case tnt(String name, Block block, Class<?> type, int maxTicks, Check check) {
        return tnt(name, block, type, 8, maxTicks, w -> null, check);
    }

    /** Big, Giant and Colossal TNT have no block: their entity is spawned as a block would. */
    static Case spawned(String name, Direct direct, Class<?> type, int maxTicks, Setup setup, Check check) {
        // Leaves block null so the test takes the direct spawn branch.
        Case c = tnt(name, null, type, 8, maxTicks, setup, check);
        c.direct = direct;
        return c;
    }

    static Stream<Case> cases() {
        // Runs before the Stream.of arguments are evaluated, because every argument reads a
        // BlockRegistry field.
        TestWorlds.load();
        return Stream.of(
                tnt("attacking", BlockRegistry.attacking_tnt, PrimedAttackingTNTEntity.CustomEntity.class, 210, (w, e, o) -> assertCrater(w, e)),
                spawned("big", (w, x, y, z) -> new PrimedBigTNTEntity.CustomEntity(w, x, y, z, null), PrimedBigTNTEntity.CustomEntity.class, 130,
                        w -> null, (w, e, o) -> {
                            assertCrater(w, e);
                            // After the big blast no ItemEntity may remain, and GameRules
                            // field_223603_f must read true again.
                            assertEquals(0, count(w, ItemEntity.class), "block drops are off for the blast");
                            assertTrue(w.func_82736_K().func_223586_b(GameRules.field_223603_f), "the drop rule is put back");
                        }),
                tnt("bouncing", BlockRegistry.bouncing_tnt, PrimedBouncingTNTEntity.CustomEntity.class, 2000, (w, e, o) -> assertCrater(w, e)),
                tnt("butter", BlockRegistry.butter_tnt, PrimedButterTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    // every non-air block of the 15x7x15 box within 9 of the TNT: the three floor layers under it
                    assertEquals(631, TestWorlds.count(w, Blocks.field_150340_R, new BlockPos(-8, 60, -8), new BlockPos(8, 67, 8)));
                    // y 60 lies below the three changed layers, so this block keeps its original
                    // type.
                    assertEquals(Blocks.field_150348_b, block(w, 0, 60, 0));
                }),
                spawned("colossal", (w, x, y, z) -> new PrimedColossalTNTEntity.CustomEntity(w, x, y, z, null), PrimedColossalTNTEntity.CustomEntity.class,
                        310, w -> pigAt(w, 5), (w, e, o) -> {
                            assertEquals(Blocks.field_150350_a, block(w, 0, 10, 0), "the crater reaches far down");
                            assertTrue(!o.func_70089_S() || ((PigEntity) o).func_110143_aJ() < ((PigEntity) o).func_110138_aP(), "the pig is hurt");
                            assertTrue(o.func_213322_ci().field_72448_b <= 0, "a pig level with the blast is pushed out, not up");
                        }),
                tnt("compact", BlockRegistry.compact_tnt, PrimedCompactTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    assertTrue(TestWorlds.count(w, BlockRegistry.tnt, new BlockPos(-8, 56, -8), new BlockPos(8, 72, 8)) > 0, "blocks turned into TNT");
                    // The new TNT blocks stay blocks: no TNTEntity exists once the compact entity
                    // is gone.
                    assertEquals(0, count(w, TNTEntity.class), "the new TNT blocks stay unlit");
                }),
                tnt("compressed", BlockRegistry.compressed_tnt, PrimedCompressedTNTEntity.CustomEntity.class, 210,
                        (w, e, o) -> assertTrue(TestWorlds.count(w, BlockRegistry.dense_tnt, new BlockPos(-8, 56, -8), new BlockPos(8, 72, 8)) > 0)),
                tnt("cubic", BlockRegistry.cubic_tnt, PrimedCubicTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(-2, 62, -2), new BlockPos(2, 63, 2)));
                    assertEquals(Blocks.field_150348_b, block(w, 3, 63, 0));
                    assertEquals(Blocks.field_150348_b, block(w, 0, 61, 0));
                }),
                tnt("day", BlockRegistry.day_tnt, PrimedDayTNTEntity.CustomEntity.class, 8, 90, w -> {
                    // Sets the clock to 15000 before lighting; the check expects 1000 give or take
                    // 1.
                    w.func_241114_a_(15000);
                    return null;
                }, (w, e, o) -> assertEquals(1000, w.func_72820_D(), 1, "morning (the world clock has run on once)")),
                tnt("death ray", BlockRegistry.death_ray, PrimedDeathRayEntity.CustomEntity.class, 490,
                        // the growing shell deletes everything within 75: the whole floor
                        (w, e, o) -> assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(-8, 0, -8), new BlockPos(8, 63, 8)))),
                tnt("dense", BlockRegistry.dense_tnt, PrimedDenseTNTEntity.CustomEntity.class, 170,
                        (w, e, o) -> assertTrue(TestWorlds.count(w, BlockRegistry.compact_tnt, new BlockPos(-8, 56, -8), new BlockPos(8, 72, 8)) > 0)),
                tnt("digging", BlockRegistry.digging_tnt, PrimedDiggingTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    // The whole column at x 0, z 0 from y 0 to 63 is emptied, while x 1 at y 30
                    // keeps field_150348_b.
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(0, 0, 0), new BlockPos(0, 63, 0)), "a shaft 70 down");
                    assertEquals(Blocks.field_150348_b, block(w, 1, 30, 0));
                }),
                tnt("drilling", BlockRegistry.drilling_tnt, PrimedDrillingTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    // (3, 0, 0) and (-2, 40, -2) are cleared, but (±4, 40, 0) are kept, so the
                    // bore stops short of 4 along each axis.
                    assertEquals(Blocks.field_150350_a, block(w, 3, 0, 0), "radius-4 bore down past the floor");
                    assertEquals(Blocks.field_150350_a, block(w, -2, 40, -2));
                    assertEquals(Blocks.field_150348_b, block(w, -4, 40, 0));
                    assertEquals(Blocks.field_150348_b, block(w, 4, 40, 0));
                }),
                tnt("dust bowl", BlockRegistry.dust_bowl, PrimedDustBowlEntity.CustomEntity.class, 8, 130, w -> {
                    // Places one block of each kind the dust bowl changes: field_150346_d and
                    // field_196658_i in the floor, and field_150355_j beside the TNT.
                    w.func_180501_a(new BlockPos(3, 63, 0), Blocks.field_150346_d.func_176223_P(), 3);
                    w.func_180501_a(new BlockPos(-3, 63, 0), Blocks.field_196658_i.func_176223_P(), 3);
                    w.func_180501_a(new BlockPos(0, 64, 4), Blocks.field_150355_j.func_176223_P(), 3);
                    return null;
                }, (w, e, o) -> {
                    assertEquals(Blocks.field_150354_m, block(w, 3, 63, 0), "dirt dries to sand");
                    assertEquals(Blocks.field_150346_d, block(w, -3, 63, 0), "grass dies to dirt");
                    assertNotEquals(Blocks.field_150355_j, block(w, 0, 64, 4), "water is gone");
                }),
                tnt("ender", BlockRegistry.ender_tnt, PrimedEnderTNTEntity.CustomEntity.class, 8, 90, w -> pigAt(w, 5),
                        (w, e, o) -> assertTrue(o.func_213322_ci().field_72450_a > 0.1, "the pig is flung away")),
                tnt("farming", BlockRegistry.farming_tnt, PrimedFarmingTNTEntity.CustomEntity.class, 12, 90, w -> null, (w, e, o) -> {
                    // The box is 21 by 21 at y 63; 317 of its columns satisfy x² + z² ≤ 100. The
                    // wide 50–300 range allows for the random half.
                    int farmland = TestWorlds.count(w, Blocks.field_150458_ak, new BlockPos(-10, 63, -10), new BlockPos(10, 63, 10));
                    assertTrue(farmland > 50 && farmland < 300, "about half of the 317 columns within 10: " + farmland);
                }),
                tnt("fire", BlockRegistry.fire_tnt, PrimedFireTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    // Checks that the fire block sits on the floor at (5, 64, 5) and nothing is
                    // above it.
                    assertEquals(Blocks.field_150480_ab, block(w, 5, 64, 5), "fire on the exposed floor");
                    assertEquals(Blocks.field_150350_a, block(w, 5, 65, 5));
                }),
                tnt("flat", BlockRegistry.flat_tnt, PrimedFlatTNTEntity.CustomEntity.class, 8, 90, w -> {
                    // The pillar spans y 64..80, 17 blocks. Nine (64..72) must go and eight
                    // (73..80) stay, and the floor under it is untouched.
                    pillar(w, 5, 64, 80);
                    return null;
                }, (w, e, o) -> {
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(5, 64, 0), new BlockPos(5, 72, 0)), "9 high above the TNT");
                    assertEquals(8, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(5, 73, 0), new BlockPos(5, 80, 0)));
                    assertEquals(Blocks.field_150348_b, block(w, 5, 63, 0));
                }),
                tnt("floating island", BlockRegistry.floating_island, PrimedFloatingIslandEntity.CustomEntity.class, 90, (w, e, o) -> {
                    // The floor at y 63 reappears at y 113; y 98 is empty.
                    assertEquals(Blocks.field_150348_b, block(w, 0, 113, 0), "copied 50 up");
                    assertEquals(Blocks.field_150348_b, block(w, 0, 63, 0), "the original stays");
                    assertEquals(Blocks.field_150350_a, block(w, 0, 112 - 14, 0));
                }),
                tnt("floating", BlockRegistry.floating_tnt, PrimedFloatingTNTEntity.CustomEntity.class, 8, 90, w -> pigAt(w, 6), (w, e, o) -> {
                    // The pig at x 6.5 must be hurt or dead, and the entity must end above y 64.
                    assertTrue(e.func_226278_cu_() > 64, "it drifts up");
                    assertTrue(((PigEntity) o).func_110143_aJ() < ((PigEntity) o).func_110138_aP() || !o.func_70089_S(), "the pig is hurt");
                    assertEquals(Blocks.field_150350_a, block(w, 0, 60, 0), "a crater under it");
                }),
                tnt("freeze", BlockRegistry.freeze_tnt, PrimedFreezeTNTEntity.CustomEntity.class, 90, (w, e, o) -> {
                    // Freezing reaches y 55 under the TNT but not y 50, and it leaves empty blocks
                    // empty.
                    assertEquals(Blocks.field_150432_aD, block(w, 0, 63, 0));
                    assertEquals(Blocks.field_150432_aD, block(w, 0, 55, 0));
                    assertEquals(Blocks.field_150348_b, block(w, 0, 50, 0), "beyond 10");
                    assertEquals(Blocks.field_150350_a, block(w, 0, 66, 0), "air stays air");
                }),
                spawned("giant", (w, x, y, z) -> new PrimedGiantTNTEntity.CustomEntity(w, x, y, z, null), PrimedGiantTNTEntity.CustomEntity.class, 210,
                        TntBlocksATest::pig, (w, e, o) -> {
                            assertEquals(Blocks.field_150350_a, block(w, 0, 20, 0), "the crater reaches far down");
                            assertTrue(!o.func_70089_S() || ((PigEntity) o).func_110143_aJ() < ((PigEntity) o).func_110138_aP(), "the pig is hurt");
                        }),
                tnt("global disaster", BlockRegistry.global_disaster, PrimedGlobalDisasterEntity.CustomEntity.class, 250, (w, e, o) -> {
                    // y 15 is cleared but y 12 is not.
                    assertEquals(Blocks.field_150350_a, block(w, 0, 15, 0), "a sphere of 50");
                    assertEquals(Blocks.field_150348_b, block(w, 0, 12, 0));
                }),
                tnt("gravity", BlockRegistry.gravity_tnt, PrimedGravityTNTEntity.CustomEntity.class, 14, 310, w -> pigAt(w, 12),
                        (w, e, o) -> assertTrue(o.func_226277_ct_() < 6, "the pig was pulled in: " + o.func_226277_ct_())),
                tnt("heavens gate", BlockRegistry.heavens_gate, PrimedHeavensGateEntity.CustomEntity.class, 150, (w, e, o) -> {
                    // The block 60 above y 63 now has field_150348_b while y 63 is emptied; y 43
                    // is below what is taken and stays.
                    assertEquals(Blocks.field_150348_b, block(w, 0, 123, 0), "lifted 60");
                    assertEquals(Blocks.field_150350_a, block(w, 0, 63, 0));
                    assertEquals(Blocks.field_150348_b, block(w, 0, 43, 0), "below the 20 it takes");
                }),
                tnt("hexahedron", BlockRegistry.hexahedron, PrimedHexahedronEntity.CustomEntity.class, 8, 150, w -> {
                    // A single block at (13, 64, 0) that must survive, showing it lies outside the
                    // cube.
                    pillar(w, 13, 64, 64);
                    return null;
                }, (w, e, o) -> {
                    // The cleared region from y 52 to 63 across x and z −8..8 must hold no
                    // field_150348_b; y 51 keeps it.
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(-8, 52, -8), new BlockPos(8, 63, 8)), "a 25-cube");
                    assertEquals(Blocks.field_150348_b, block(w, 0, 51, 0));
                    assertEquals(Blocks.field_150348_b, block(w, 13, 64, 0));
                }),
                tnt("hyperion", BlockRegistry.hyperion, PrimedHyperionEntity.CustomEntity.class, 90, (w, e, o) -> assertCrater(w, e)),
                tnt("inverted", BlockRegistry.inverted_tnt, PrimedInvertedTNTEntity.CustomEntity.class, 32, 190, w -> null,
                        (w, e, o) -> assertTrue(TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(-32, 64, -32), new BlockPos(32, 95, 32)) > 100,
                                "air along the rays filled with the stone 60 below")),
                tnt("jungle", BlockRegistry.jungle_tnt, PrimedJungleTNTEntity.CustomEntity.class, 250,
                        (w, e, o) -> assertTrue(TestWorlds.count(w, Blocks.field_196658_i, new BlockPos(-8, 50, -8), new BlockPos(8, 70, 8)) > 0,
                                "the surface becomes grass")),
                tnt("knockback", BlockRegistry.knockback_tnt, PrimedKnockbackTNTEntity.CustomEntity.class, 31, 310, w -> pigAt(w, 30),
                        (w, e, o) -> assertTrue(o.func_213322_ci().field_72450_a > 0.05, "hurled outward at the end")),
                tnt("lava ocean", BlockRegistry.lava_ocean_tnt, PrimedLavaOceanTNTEntity.CustomEntity.class, 8, 170, w -> {
                    // One field_150346_d block in the floor next to field_150348_b, so both lava
                    // rules can be checked.
                    w.func_180501_a(new BlockPos(3, 63, 0), Blocks.field_150346_d.func_176223_P(), 3);
                    return null;
                }, (w, e, o) -> {
                    assertEquals(Blocks.field_150353_l, block(w, 3, 63, 0), "non-stone below turns to lava");
                    assertEquals(Blocks.field_150353_l, block(w, 5, 64, 0), "so does the air at its level");
                    assertEquals(Blocks.field_150348_b, block(w, 2, 63, 0), "stone stays");
                    assertEquals(Blocks.field_150350_a, block(w, 0, 65, 0), "nothing above");
                }),
                tnt("leaping", BlockRegistry.leaping_tnt, PrimedLeapingTNTEntity.CustomEntity.class, 16, 3000, w -> null, (w, e, o) -> assertCrater(w, e)),
                tnt("midas", BlockRegistry.midas_tnt, PrimedMidasTNTEntity.CustomEntity.class, 8, 250, w -> pigAt(w, 4), (w, e, o) -> {
                    assertEquals(Blocks.field_150340_R, block(w, 0, 63, 0));
                    assertTrue(((PigEntity) o).func_70644_a(MidasTouchPotionEffect.potion), "Midas Touch on the pig");
                }),
                tnt("miningflat", BlockRegistry.miningflat_tnt, PrimedMiningflatTNTEntity.CustomEntity.class, 31, 90, w -> {
                    // A field_150365_q block at (2, 65, 0) and a pillar at x 3 from y 64 to 72.
                    // Exactly one ItemEntity must result, the pillar must be cleared, and torches
                    // are counted over 63 by 63 floor spots.
                    w.func_180501_a(new BlockPos(2, 65, 0), Blocks.field_150365_q.func_176223_P(), 3);
                    pillar(w, 3, 64, 72);
                    return null;
                }, (w, e, o) -> {
                    assertEquals(1, count(w, ItemEntity.class), "the ore is mined with its drop");
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(3, 64, 0), new BlockPos(3, 72, 0)));
                    int torches = TestWorlds.count(w, Blocks.field_150478_aa, new BlockPos(-31, 64, -31), new BlockPos(31, 64, 31));
                    assertTrue(torches > 50 && torches < 250, "5% of ~2800 floor spots get a torch: " + torches);
                }),
                tnt("mountaintop removal", BlockRegistry.mountaintop_removal, PrimedMountaintopRemovalEntity.CustomEntity.class, 8, 190, w -> {
                    // The pillar spans y 64..100, 37 blocks: 31 (64..94) are removed and 6
                    // (95..100) stay.
                    pillar(w, 8, 64, 100);
                    return null;
                }, (w, e, o) -> {
                    assertEquals(0, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(8, 64, 0), new BlockPos(8, 94, 0)), "30 high");
                    assertEquals(6, TestWorlds.count(w, Blocks.field_150348_b, new BlockPos(8, 95, 0), new BlockPos(8, 100, 0)));
                    assertEquals(Blocks.field_150348_b, block(w, 0, 63, 0), "the ground under it stays");
                }));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("cases")
    void litTntPrimesItsEntityWhichChangesTheWorld(Case c) {
        ServerWorld world = TestWorlds.withFloor(c.floor);
        Entity onlooker = c.setup.put(world);
        Entity tnt;
        // A lit block must spawn exactly one entity, which then becomes the entity under test.
        if (c.block != null) {
            List<Entity> spawned = TestWorlds.ignite(world, c.block, AT);
            assertEquals(1, spawned.size(), "spawned " + spawned);
            tnt = spawned.get(0);
        } else {
            // The Direct constructor does not add the entity, so func_217376_c puts it in the
            // world before ticking.
            tnt = c.direct.spawn(world, 0.5, 64, 0.5);
            world.func_217376_c(tnt);
        }
        assertInstanceOf(c.type, tnt);
        // Check runs only after the entity is gone or maxTicks ticks have passed.
        TestWorlds.tickUntilGone(world, tnt, c.maxTicks);
        c.check.check(world, tnt, onlooker);
    }

    @Test
    void extinctionKillsEveryEntityThroughTheServerCommand() {
        TestWorlds.load();
        // Uses a world built from a new MinecraftServer with seed 1 and a 5 by 5 pad at y 63
        // instead of withFloor.
        ServerWorld world = new ServerWorld(new MinecraftServer(), 1L);
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
        // The pig at x 200.5 is far from the blast, so any kill must come from something other
        // than blast range.
        Entity farPig = pigAt(world, 200);
        Entity tnt = TestWorlds.ignite(world, BlockRegistry.extinction, AT).get(0);
        assertInstanceOf(PrimedExtinctionEntity.CustomEntity.class, tnt);
        // tickUntilGone returns the ticks it ran, and the fuse must end at exactly 80.
        assertEquals(80, TestWorlds.tickUntilGone(world, tnt, 100));
        assertFalse(farPig.func_70089_S());
        assertEquals(0, count(world, LivingEntity.class), "only the pig's drop is left");
    }

    @Test
    void igniterTntPrimesTheTntBlocksAroundIt() {
        ServerWorld world = TestWorlds.withFloor(8);
        // Three TNTs four blocks out in three directions, plus a tnt block at (7, 64, 7), about
        // 9.9 away.
        world.func_180501_a(new BlockPos(4, 64, 0), BlockRegistry.tnt.func_176223_P(), 3);
        world.func_180501_a(new BlockPos(0, 64, 4), Blocks.field_150335_W.func_176223_P(), 3);
        world.func_180501_a(new BlockPos(0, 64, -4), BlockRegistry.freeze_tnt.func_176223_P(), 3);
        world.func_180501_a(new BlockPos(7, 64, 7), BlockRegistry.tnt.func_176223_P(), 3);
        Entity tnt = TestWorlds.ignite(world, BlockRegistry.igniter_tnt, AT).get(0);
        assertInstanceOf(PrimedIgniterTNTEntity.CustomEntity.class, tnt);
        TestWorlds.tickUntilGone(world, tnt, 90);
        // One of each mod entity must be primed. Subtracting them from the TNTEntity count leaves
        // the one field_150335_W entity.
        assertEquals(1, count(world, PrimedTNTEntity.CustomEntity.class));
        assertEquals(1, count(world, PrimedFreezeTNTEntity.CustomEntity.class));
        assertEquals(1, count(world, TNTEntity.class) - count(world, PrimedTNTEntity.CustomEntity.class)
                - count(world, PrimedFreezeTNTEntity.CustomEntity.class), "the vanilla TNT is primed too");
        assertEquals(Blocks.field_150350_a, block(world, 4, 64, 0));
        assertEquals(BlockRegistry.tnt, block(world, 7, 64, 7), "beyond 9");
    }

    @Test
    void mimicTntWaitsForSomeoneOtherThanItsIgniter() {
        ServerWorld world = TestWorlds.withFloor(8);
        ServerPlayerEntity igniter = playerAt(world, "igniter", 2);
        world.func_180501_a(AT, BlockRegistry.mimic_tnt.func_176223_P(), 3);
        // Lights the mimic through catchFire with the named player as igniter, then removes the
        // block with flag 11.
        BlockRegistry.mimic_tnt.catchFire(world.func_180495_p(AT), world, AT, null, igniter);
        world.func_180501_a(AT, Blocks.field_150350_a.func_176223_P(), 11);
        Entity mimic = TestWorlds.entities(world).stream().filter(e -> e instanceof PrimedMimicTNTEntity.CustomEntity).findFirst().get();
        // 300 ticks with only its igniter nearby must not set it off, and the floor stays intact.
        for (int i = 0; i < 300; i++)
            world.tick();
        assertTrue(mimic.func_70089_S(), "its igniter does not set it off");
        assertEquals(Blocks.field_150348_b, block(world, 0, 63, 0));
        // Two other players join at z −2.5 and −4.5; one tick must end the mimic with a crater and
        // exactly one blast.
        playerAt(world, "other", -3);
        playerAt(world, "another", -5);
        world.tick();
        assertFalse(mimic.func_70089_S());
        assertCrater(world, mimic);
        assertEquals(1, TestWorlds.blasts(world), "one blast for two players");
    }

    // ---- helpers ----

    static Block block(ServerWorld world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    /**
     * isInstance counts subclasses too, which the igniter test relies on when subtracting.
     */
    static int count(ServerWorld world, Class<?> type) {
        int n = 0;
        for (Entity e : TestWorlds.entities(world))
            if (type.isInstance(e))
                n++;
        return n;
    }

    /** The blast broke the floor right under where the entity ended. */
    static void assertCrater(ServerWorld world, Entity e) {
        // Rounds the entity's position down to a block. y is capped at 63, so an entity above the
        // floor is checked at the floor's top two layers: an entity at y 64.0 checks the 3 by 2 by
        // 3 box from y 62 to 63, and at least two blocks there must be field_150350_a.
        BlockPos at = new BlockPos(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_());
        int y = Math.min(at.func_177956_o() - 1, 63);
        assertTrue(TestWorlds.count(world, Blocks.field_150350_a, new BlockPos(at.func_177958_n() - 1, y - 1, at.func_177952_p() - 1),
                new BlockPos(at.func_177958_n() + 1, y, at.func_177952_p() + 1)) >= 2, "a crater under " + at);
    }

    /**
     * Fills x, fromY..toY at z 0 inclusive, so (5, 64, 80) gives 17 blocks.
     */
    static void pillar(ServerWorld world, int x, int fromY, int toY) {
        for (int y = fromY; y <= toY; y++)
            world.func_180501_a(new BlockPos(x, y, 0), Blocks.field_150348_b.func_176223_P(), 2);
    }

    static Entity pig(ServerWorld world) {
        return pigAt(world, 10);
    }

    /**
     * The pig stands at a block centre on the line z 0.5, in line with the TNT at x 0.5, so a push
     * away shows as +x velocity.
     */
    static Entity pigAt(ServerWorld world, double x) {
        PigEntity pig = new PigEntity(EntityType.field_200784_X, world);
        pig.func_70107_b(x + 0.5, 64, 0.5);
        world.func_217376_c(pig);
        return pig;
    }

    /**
     * Players are placed along z at block centres, away from the x line used by pigs.
     */
    static ServerPlayerEntity playerAt(ServerWorld world, String name, double z) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, name);
        player.func_70107_b(0.5, 64, z + 0.5);
        world.func_217376_c(player);
        return player;
    }
}

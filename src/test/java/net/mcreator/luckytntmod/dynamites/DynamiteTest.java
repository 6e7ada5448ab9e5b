/*
 * Throws each dynamite item from a fixed player on a stone floor, ticks the world until the
 * projectile stops being alive, and runs a per-item predicate on what it left behind. throwIt
 * drives a throw and fills a Run, the shared record of landing tick, vanishing tick, landing
 * position and every distinct entity seen. dynamites() and projectiles() feed parameterized cases
 * into that flow, and separate tests cover sensors, hits, bouncing, fuses, creative mode,
 * dispensers and the lucky dynamite. Block and entity checks are counts over boxes around the
 * landing point.
 */
package net.mcreator.luckytntmod.dynamites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.mcreator.luckytntmod.item.FloatingDynamiteItem;
import net.minecraft.block.Block;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.DispenserTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/** Dynamites thrown by a player or fired by a dispenser, flying and acting where they land. */
class DynamiteTest {
    /** Where a dynamite thrown from (0.5, 64, 0.5) looking south and 20° down lands. */
    static final BlockPos AIM = new BlockPos(0, 64, 4);
    /** Half-width of the stone floor (y 0-63). */
    static final int FLOOR = 24;

    /** One throw: the world, the thrower, the dynamite, where it landed and every entity seen meanwhile. */
    static final class Run {
        /**
         * All fields are filled by throwIt or droppedProjectileActsWhereItLands; a Run is never
         * reused between throws.
         */
        ServerWorld world;
        ServerPlayerEntity player;
        ItemStack stack;
        Entity dynamite;
        BlockPos at;
        /**
         * Both stay -1 until the tick loop records the tick, counted from 1 after the throw tick,
         * when the projectile landed or stopped being alive.
         */
        int landed = -1, gone = -1;
        /**
         * Keys are simple class names from kind(). Sets keep each entity once, however many ticks
         * it was seen.
         */
        final Map<String, Set<Entity>> seen = new HashMap<>();

        int seen(String type) {
            Set<Entity> s = seen.get(type);
            // A kind never seen counts as 0, not as a missing key.
            return s == null ? 0 : s.size();
        }

        /** How many blocks of the given id lie within rad (cube) of the landing point. */
        int blocks(String id, int rad) {
            Block b = block(id);
            // The box runs from -rad to +rad on each axis, so rad 4 covers 9 × 9 × 9 = 729
            // positions.
            return TestWorlds.count(world, b, at.func_177982_a(-rad, -rad, -rad), at.func_177982_a(rad, rad, rad));
        }

        /** How many of the floor's blocks (y below 64) within rad of the landing point are gone. */
        int dug(int rad) {
            // The box is clipped to the floor: x and z stay within ±FLOOR, and y spans max(0, 63 -
            // rad) to 63 whatever the landing height. For example, rad 1 at (0, 64, 4) covers x
            // -1..1, y 62..63 and z 3..5, which is 18 positions.
            return TestWorlds.count(world, block("air"), new BlockPos(Math.max(-FLOOR, at.func_177958_n() - rad), Math.max(0, 63 - rad),
                    Math.max(-FLOOR, at.func_177952_p() - rad)), new BlockPos(Math.min(FLOOR, at.func_177958_n() + rad), 63, Math.min(FLOOR, at.func_177952_p() + rad)));
        }

        String at(BlockPos pos) {
            // Gives the registry path without its namespace, such as "air" or "stone", matching
            // the plain ids the checks compare against.
            return world.func_180495_p(pos).func_177230_c().getRegistryName().func_110623_a();
        }
    }

    static Block block(String id) {
        // An id without a namespace resolves in the default "minecraft" namespace; mod blocks are
        // written as "luckytntmod:…".
        Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        assertNotNull(b, id);
        return b;
    }

    static Item item(String name) {
        // TestWorlds.load() runs before the lookup so that item lookups follow it.
        TestWorlds.load();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("luckytntmod", name));
        assertNotNull(item, name);
        return item;
    }

    static String kind(Entity e) {
        String n = e.getClass().getName();
        // Only the last dot is cut, so nested classes keep their "$" form, such as
        // "ShardItem$ArrowCustomEntity", which the checks use as keys.
        return n.substring(n.lastIndexOf('.') + 1);
    }

    static void record(Run r) {
        // Called after every tick, so entities that spawn and vanish between checks still count if
        // they exist at any tick end.
        for (Entity e : TestWorlds.entities(r.world))
            r.seen.computeIfAbsent(kind(e), k -> new HashSet<>()).add(e);
    }

    /** A thrower on a stone floor; the item is used and the world ticked until the dynamite is gone plus extra ticks. */
    static Run throwIt(Item item, int floor, Consumer<ServerWorld> setup, int maxTicks, int extra, boolean creative) {
        // The setup runs before the player is added, so placed blocks and cows are already in the
        // world when the throw starts.
        Run r = new Run();
        r.world = TestWorlds.withFloor(floor);
        setup.accept(r.world);
        r.player = new ServerPlayerEntity(r.world, "thrower");
        r.player.setGameMode(creative, false);
        // Yaw 0 and pitch 20 aim south and downward, toward AIM.
        r.player.func_70012_b(0.5, 64, 0.5, 0, 20);
        r.world.func_217376_c(r.player);
        // The stack holds 3 so the callers can check that exactly one is used (3 → 2) or kept in
        // creative mode.
        r.stack = new ItemStack(item, 3);
        r.player.func_184611_a(Hand.MAIN_HAND, r.stack);
        List<Entity> before = TestWorlds.entities(r.world);
        item.func_77659_a(r.world, r.player, Hand.MAIN_HAND);
        r.world.tick();
        List<Entity> thrown = TestWorlds.entities(r.world);
        thrown.removeAll(before);
        // The entity list taken before the throw is subtracted, so exactly one new entity must
        // exist after the use and one tick.
        assertEquals(1, thrown.size(), "one dynamite thrown: " + thrown);
        r.dynamite = thrown.get(0);
        // The loop ends at maxTicks or on the first tick the dynamite is gone. With maxTicks 0
        // only the throw tick has run.
        for (int t = 1; t <= maxTicks && r.gone < 0; t++) {
            r.world.tick();
            record(r);
            // Landing is read only for arrow-type projectiles, from field_70254_i, and only the
            // first tick it is set is kept.
            if (r.landed < 0 && r.dynamite instanceof AbstractArrowEntity && ((AbstractArrowEntity) r.dynamite).field_70254_i) {
                r.landed = t;
                r.at = r.dynamite.func_233580_cy_();
            }
            if (!r.dynamite.func_70089_S()) {
                r.gone = t;
                // A projectile that never landed takes its position at the tick it vanished.
                if (r.at == null)
                    r.at = r.dynamite.func_233580_cy_();
            }
        }
        // The extra ticks keep recording entities that the blast spawns after the dynamite itself
        // is gone.
        for (int t = 0; t < extra; t++) {
            r.world.tick();
            record(r);
        }
        // If the dynamite neither landed nor vanished, its final position is used, so r.at is
        // never null for the checks.
        if (r.at == null)
            r.at = r.dynamite.func_233580_cy_();
        return r;
    }

    static Arguments c(String name, Consumer<ServerWorld> setup, int maxTicks, int extra, Predicate<Run> check) {
        return Arguments.of(name, setup, maxTicks, extra, check);
    }

    static Arguments c(String name, Predicate<Run> check) {
        // Default case: no setup, up to 20 ticks and no extra ticks.
        return c(name, w -> {
        }, 20, 0, check);
    }

    static void put(ServerWorld w, String id, int x, int y, int z) {
        // Flag 2 is passed to func_180501_a, the same flag MidasTouchTest uses for its setup
        // blocks.
        w.func_180501_a(new BlockPos(x, y, z), block(id).func_176223_P(), 2);
    }

    static CowEntity cow(ServerWorld w, double x, double z) {
        CowEntity cow = EntityType.field_200796_j.func_200721_a(w);
        // At y 64 the cow stands on top of the floor, whose surface is y 63.
        cow.func_70012_b(x, 64, z, 0, 0);
        w.func_217376_c(cow);
        return cow;
    }

    static double cowX(Run r) {
        for (Entity e : TestWorlds.entities(r.world))
            if (e instanceof CowEntity)
                return e.func_226277_ct_();
        // NaN makes every comparison false, so a check like cowX(r) > 6 fails when no cow is left.
        return Double.NaN;
    }

    /** Each dynamite against what its code does where it lands. */
    static Stream<Arguments> dynamites() {
        // Each case is the item name, an optional setup, tick limits and a check. The throw lands
        // near (0, 64, 4), so placed blocks and cows sit within a few blocks of that spot.
        return Stream.of(
                c("animal_dynamite", r -> r.seen("VillagerEntity") == 2 && r.seen("CreeperEntity") == 2 && r.seen("ChickenEntity") == 2
                        && r.seen("SlimeEntity") == 2 && r.seen("EndermanEntity") == 2),
                c("annoying_dynamite", r -> r.seen("LeKoopaEntity$CustomEntity") == 1),
                c("arrow_dynamite", r -> r.seen("ArrowEntity") == 150),
                c("big_dynamite", r -> r.dug(3) >= 5),
                c("chemical_dynamite", w -> {
                }, 80, 0, r -> r.landed < 0 && r.gone == 60 && r.dug(24) > 200),
                c("cluster_dynamite", r -> r.seen("ShardItem$ArrowCustomEntity") == 61),
                c("compact_dynamite", r -> r.blocks("luckytntmod:tnt", 4) > 10 && r.blocks("fire", 5) > 0),
                c("cubic_dynamite", r -> r.dug(1) == 9 && r.dug(3) == 9),
                c("digging_dynamite", r -> TestWorlds.count(r.world, block("air"), new BlockPos(0, 30, 4), new BlockPos(0, 63, FLOOR)) >= 15
                        && r.dug(24) == TestWorlds.count(r.world, block("air"), new BlockPos(0, 30, 4), new BlockPos(0, 63, FLOOR))),
                c("dynamite_firework", r -> r.seen("DynamiteItem$ArrowCustomEntity") == 200),
                c("dynamite", r -> r.dug(2) >= 1 && r.dug(2) < 20),
                c("dynamite_x5", r -> r.dug(3) >= 3),
                c("dynamite_x20", r -> r.dug(6) >= 10),
                c("dynamite_x100", r -> r.dug(24) > 10000 && r.at(r.at.func_177982_a(0, -17, 0)).equals("air")
                        && r.at(r.at.func_177982_a(0, -19, 0)).equals("stone")),
                c("dynamite_x500", r -> r.dug(24) > 30000),
                c("ender_dynamite", w -> cow(w, 3.5, 4.5), 20, 5, r -> cowX(r) > 6),
                c("erupting_dynamite", w -> {
                }, 80, 0, r -> r.seen("EruptingProjectileItem$ArrowCustomEntity") >= 3 && r.gone > r.landed + 10),
                c("farming_dynamite", r -> r.blocks("farmland", 6) > 10 && r.blocks("water", 6) > 0),
                c("fire_dynamite", r -> r.blocks("fire", 4) > 30),
                c("flat_dynamite", w -> {
                    // A three-block stone pillar at (3, 64..66, 4) must be gone entirely, and so
                    // must the block at the landing point (rad 0).
                    for (int y = 64; y < 67; y++)
                        put(w, "stone", 3, y, 4);
                }, 20, 0, r -> r.blocks("stone", 0) == 0 && TestWorlds.count(r.world, block("stone"), new BlockPos(3, 64, 4), new BlockPos(3, 66, 4)) == 0),
                c("floating_dynamite", r -> r.dug(24) > 10000),
                c("floating_island_dynamite", r -> TestWorlds.count(r.world, block("stone"), r.at.func_177982_a(-10, 40, -10), r.at.func_177982_a(10, 60, 10)) > 1000),
                c("freeze_dynamite", r -> r.blocks("ice", 5) > 200),
                c("gravity_dynamite", w -> cow(w, 8.5, 4.5), 80, 0, r -> r.gone > 50 && cowX(r) < 7),
                c("grove_dynamite", r -> r.blocks("grass_block", 10) > 200 && r.blocks("oak_log", 14) + r.blocks("jungle_log", 14) > 0),
                c("hellfire_dynamite", r -> r.seen("GhastEntity") == 1 && r.blocks("netherrack", 15) > 1000),
                c("homing_dynamite", r -> r.dug(10) > 50),
                c("honey_dynamite", r -> r.seen("BeeEntity") > 0 && r.blocks("honeycomb_block", 10) > 500),
                c("icy_meteor_dynamite", r -> r.seen("LittleIcyMeteorItem$ArrowCustomEntity") == 1),
                c("igniter_dynamite", w -> put(w, "tnt", 2, 64, 4), 20, 0, r -> r.blocks("tnt", 3) == 0 && r.seen("TNTEntity") == 1),
                c("lava_ocean_dynamite", r -> r.blocks("lava", 7) > 100 && r.blocks("stone", 7) > 100),
                c("lightning_dynamite", w -> {
                }, 40, 0, r -> r.seen("LightningBoltEntity") >= 10 && r.gone > r.landed + 15),
                c("meteor_dynamite", r -> r.seen("LittleMeteorEntity$CustomEntity") == 1),
                c("miningflat_dynamite", r -> r.blocks("torch", 15) > 0),
                c("multiplying_dynamite", w -> {
                }, 30, 100, r -> r.seen("MultiplyingDynamiteItem$ArrowCustomEntity") == 21 && r.seen("MultiplyingDynamiteItem$ArrowCustomEntity2") == 64),
                c("nuclear_dynamite", r -> r.blocks("luckytntmod:nuclear_waste", 24) > 100 && r.dug(24) > 10000),
                c("nuclear_waste_dynamite", r -> r.blocks("luckytntmod:nuclear_waste", 4) > 30),
                c("ocean_dynamite", r -> r.seen("SquidEntity") == 4 && r.blocks("water", 15) > 500),
                c("physics_dynamite", r -> r.seen("FallingBlockEntity") > 0),
                c("pulse_dynamite", w -> {
                }, 320, 0, r -> r.gone > 290 && r.dug(15) > 500),
                c("rainbow_dynamite", w -> {
                }, 80, 0, r -> r.gone == 60 && r.landed < r.gone && r.seen("FallingBlockEntity") > 250),
                c("random_dynamite", r -> r.gone == r.landed),
                c("reaction_dynamite", w -> {
                }, 80, 0, r -> r.gone > r.landed + 50 && r.dug(22) > 1000),
                c("roulette_dynamite", r -> r.gone == r.landed),
                c("shatterproof_dynamite", r -> r.blocks("obsidian", 5) > 200),
                c("snow_dynamite", r -> r.blocks("snow_block", 4) > 30),
                c("sphere_dynamite", r -> r.dug(6) > 300 && r.dug(6) == r.dug(8)),
                c("spiral_dynamite", w -> {
                }, 80, 0, r -> r.seen("SpiralItem$ArrowCustomEntity") > 3),
                c("timer_dynamite", w -> {
                }, 420, 0, r -> r.gone == r.landed + 399 && r.dug(3) >= 1),
                c("vaporize_dynamite", w -> {
                    // The water and the lava both lie inside the 5-block box. dug(5) == 2 then
                    // means only those two floor spots became air and nothing else was dug.
                    put(w, "water", 2, 63, 4);
                    put(w, "lava", -1, 63, 6);
                }, 20, 0, r -> r.blocks("water", 5) == 0 && r.blocks("lava", 5) == 0 && r.dug(5) == 2),
                c("withering_dynamite", r -> r.seen("WitherSkeletonEntity") > 0 && r.blocks("soul_sand", 12) > 500
                        && r.seen.get("WitherSkeletonEntity").stream().allMatch(e -> r.at(e.func_233580_cy_()).equals("air"))),
                c("wool_dynamite", r -> r.blocks("gray_wool", 10) > 1000),
                c("xray_dynamite", w -> put(w, "coal_ore", 2, 58, 4), 20, 0, r -> r.blocks("glass", 12) > 3000 && r.at(new BlockPos(2, 58, 4)).equals("coal_ore")),
                c("picky_dynamite", w -> put(w, "dirt", 2, 63, 4), 20, 0,
                        r -> r.dug(5) > 100 && r.at(new BlockPos(2, 63, 4)).equals("dirt") && r.seen("ItemEntity") == r.dug(6)),
                c("tunneling_dynamite", r -> r.at(r.at.func_177982_a(0, -1, 12)).equals("air") && r.at(r.at.func_177982_a(3, -1, 12)).equals("stone")
                        && r.at(r.at.func_177982_a(0, -3, 12)).equals("stone")));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("dynamites")
    void thrownDynamiteActsWhereItLands(String name, Consumer<ServerWorld> setup, int maxTicks, int extra, Predicate<Run> check) {
        // The check on the stack count after the throw depends on the item starting at 3 in
        // throwIt.
        Item item = item(name);
        assertTrue(TNTLists.DYNAMITES.contains(item), name + " in TNTLists.DYNAMITES");
        Run r = throwIt(item, FLOOR, setup, maxTicks, extra, false);
        // 3 given, so 2 left means one item used in survival mode.
        assertEquals(2, r.stack.func_190916_E(), "one item used");
        assertFalse(r.player.func_184587_cr(), "use stopped after the throw");
        assertTrue(r.gone > 0, name + " still flying");
        // && binds tighter than ||, so the x-within-1 and z-within-2 check is skipped for a
        // projectile that never landed, such as the chemical dynamite.
        assertTrue(Math.abs(r.at.func_177958_n() - AIM.func_177958_n()) <= 1 && Math.abs(r.at.func_177952_p() - AIM.func_177952_p()) <= 2 || r.landed < 0,
                "landed at " + r.at);
        // The failure message lists the landing spot, both ticks and the kinds seen, for
        // diagnosis.
        assertTrue(check.test(r), name + " landed at " + r.at + " (tick " + r.landed + ", gone " + r.gone + "), seen " + r.seen.keySet());
    }
    @Test
    void sensorDynamiteWaitsForAnotherPlayer() {
        Run r = throwIt(item("sensor_dynamite"), FLOOR, w -> {
        }, 40, 0, false);
        // After 40 ticks it must have landed but still exist, since the thrower's presence alone
        // does not end it.
        assertTrue(r.landed > 0 && r.gone < 0, "the thrower alone does not set it off");
        for (int i = 0; i < 2; i++) {
            ServerPlayerEntity other = new ServerPlayerEntity(r.world, "walker" + i);
            // The walkers stand at landing x + 2.5 (i 0) and x - 1.5 (i 1), each half a block into
            // z, on both sides of the dynamite.
            other.func_70012_b(r.at.func_177958_n() + 2.5 - 4 * i, 64, r.at.func_177952_p() + 0.5, 0, 0);
            r.world.func_217376_c(other);
        }
        r.world.tick();
        assertFalse(r.dynamite.func_70089_S());
        assertTrue(r.dug(3) >= 1);
        // Two triggering players in the same tick must still give a single blast.
        assertEquals(1, TestWorlds.blasts(r.world), "two walkers set it off once");
    }

    @Test
    void multiplyingDynamiteSplitsOnAMobItHits() {
        // The cow at (0.5, 2.5) stands in the flight path before the landing point near z 4.
        Run r = throwIt(item("multiplying_dynamite"), FLOOR, w -> cow(w, 0.5, 2.5), 10, 0, false);
        assertTrue(r.gone > 0 && r.landed < 0, "it struck the cow in flight");
        assertTrue(r.seen("MultiplyingDynamiteItem$ArrowCustomEntity") > 1, "and split there");
    }

    @Test
    void hitOnTheThrowerIsIgnoredForTheFirstTicks() {
        Run r = throwIt(item("dynamite"), FLOOR, w -> {
        }, 0, 0, false);
        DynamiteItem.ArrowCustomEntity d = (DynamiteItem.ArrowCustomEntity) r.dynamite;
        d.func_213868_a(new EntityRayTraceResult(r.player));
        // A speed above 1.9 shows the ignored hit did not slow it down either.
        assertTrue(d.func_70089_S() && d.func_213322_ci().func_72433_c() > 1.9, "a hit on the thrower before its grace ran out is ignored");
        // field_70172_ad stays 0 after the ignored hit and reads 20 after the counted one; the
        // test uses it to tell whether the player was struck.
        assertEquals(0, r.player.field_70172_ad);
        // Two more ticks pass before the hit is tried again.
        r.world.tick();
        r.world.tick();
        d.func_213868_a(new EntityRayTraceResult(r.player));
        assertFalse(d.func_70089_S(), "later the hit counts and it explodes");
        assertEquals(20, r.player.field_70172_ad);
    }

    @Test
    void bouncingDynamiteIsThrownUpAgainWhenItLands() {
        Run r = throwIt(item("bouncing_dynamite"), FLOOR, w -> {
        }, 5, 0, false);
        // This is the landing position from the first landing, within the 5-tick limit.
        BlockPos first = r.at;
        assertTrue(r.landed > 0);
        r.world.tick();
        r.world.tick();
        assertTrue(((net.mcreator.luckytntmod.item.BouncingDynamiteItem.ArrowCustomEntity) r.dynamite).bounces >= 1);
        // Two ticks after the check, its block position must differ from where it first landed.
        assertNotEquals(first, r.dynamite.func_233580_cy_(), "it left the spot where it landed");
    }

    @Test
    void floatingDynamiteStuckAsItsFuseEndsExplodesOnce() {
        // A first throw measures on which loop tick the dynamite lands; that number becomes the
        // fuse of the second throw.
        int landed = throwIt(item("floating_dynamite"), FLOOR, w -> {
        }, 20, 0, false).landed;
        // maxTicks 0 leaves only the throw tick, so the loop below adds exactly `landed` ticks,
        // the same timing as the first run.
        Run r = throwIt(item("floating_dynamite"), FLOOR, w -> {
        }, 0, 0, false);
        ((FloatingDynamiteItem.ArrowCustomEntity) r.dynamite).fuse = landed;
        for (int t = 0; t < landed; t++)
            r.world.tick();
        assertFalse(r.dynamite.func_70089_S(), "it landed as its fuse ran out");
        // Running out of fuse in the same tick as landing must still give a single blast.
        assertEquals(1, TestWorlds.blasts(r.world));
    }

    @Test
    void creativePlayerKeepsTheStack() {
        Run r = throwIt(item("cubic_dynamite"), FLOOR, w -> {
        }, 20, 0, true);
        assertEquals(3, r.stack.func_190916_E());
        // The creative throw still acts normally: the 3 × 3 single layer under the landing point
        // is cleared.
        assertEquals(9, r.dug(1));
    }

    /** A dispenser facing east, loaded with the item and powered by a redstone block placed beside it. */
    static List<Entity> dispense(ServerWorld w, Item item, DispenserTileEntity[] te) {
        // The dispenser sits at x -20, inside the floor's ±24 half-width, so the shot lands on the
        // floor east of it.
        BlockPos pos = new BlockPos(-20, 64, 0);
        w.func_180501_a(pos, block("dispenser").func_176223_P().func_206870_a(DispenserBlock.field_176441_a, Direction.EAST), 3);
        // te acts as an out-parameter so the caller can check the remaining items after firing.
        te[0] = (DispenserTileEntity) w.func_175625_s(pos);
        // Two items are loaded, so one left after firing shows that exactly one was used.
        te[0].func_146019_a(new ItemStack(item, 2));
        List<Entity> before = TestWorlds.entities(w);
        // The entity list is compared right after the redstone block is set, without a tick, so
        // firing must happen during that call.
        w.func_175656_a(pos.func_177984_a(), block("redstone_block").func_176223_P());
        List<Entity> fired = TestWorlds.entities(w);
        fired.removeAll(before);
        return fired;
    }

    @Test
    void dispenserFiresADynamiteInItsFacing() {
        ServerWorld w = TestWorlds.withFloor(FLOOR);
        DispenserTileEntity[] te = new DispenserTileEntity[1];
        List<Entity> fired = dispense(w, item("cubic_dynamite"), te);
        assertEquals(1, fired.size());
        // Slot 0 started with 2.
        assertEquals(1, te[0].func_70301_a(0).func_190916_E());
        Entity d = fired.get(0);
        // Its x velocity must exceed 1.9, so it moves east, the dispenser's facing.
        assertTrue(d.func_213322_ci().field_72450_a > 1.9, "flies east: " + d.func_213322_ci());
        TestWorlds.tickUntilGone(w, d, 40);
        BlockPos at = d.func_233580_cy_();
        assertTrue(at.func_177958_n() > -15 && at.func_177952_p() == 0, "landed east of the dispenser: " + at);
        // As in the cubic case, the 3 × 3 layer below the landing point must all be air.
        assertEquals(9, TestWorlds.count(w, block("air"), at.func_177982_a(-1, -1, -1), at.func_177982_a(1, -1, 1)));
    }

    /** The projectile of a dynamite is registered as "<item>_projectile". */
    static Item dynamiteOf(Entity e) {
        // For example, type "cubic_dynamite_projectile" maps to item "cubic_dynamite".
        String type = e.func_200600_R().getRegistryName().func_110623_a().replace("_projectile", "");
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("luckytntmod", type));
    }

    @Test
    void luckyDynamiteThrowsAndDispensesRandomDynamites() {
        Item lucky = item("lucky_dynamite");
        // The lucky dynamite is itself not one of the picks it can produce.
        assertFalse(TNTLists.DYNAMITES.contains(lucky));
        Set<Item> picked = new HashSet<>();
        // Eight rounds, each with one throw and one dispense, give 16 random picks, and more than
        // 3 distinct items are required.
        for (int i = 0; i < 8; i++) {
            ServerWorld w = TestWorlds.withFloor(2);
            ServerPlayerEntity p = new ServerPlayerEntity(w, "thrower");
            p.func_70012_b(0.5, 64, 0.5, 0, 20);
            w.func_217376_c(p);
            ItemStack stack = new ItemStack(lucky, 3);
            p.func_184611_a(Hand.MAIN_HAND, stack);
            lucky.func_77659_a(w, p, Hand.MAIN_HAND);
            w.tick();
            List<Entity> thrown = TestWorlds.entities(w);
            // The world holds only the player before the throw, so removing them leaves just the
            // thrown entity.
            thrown.remove(p);
            assertEquals(1, thrown.size());
            assertEquals(2, stack.func_190916_E(), "one lucky dynamite used");
            picked.add(dynamiteOf(thrown.get(0)));
            DispenserTileEntity[] te = new DispenserTileEntity[1];
            // The dispenser is set up in the same world after the throw.
            List<Entity> fired = dispense(w, lucky, te);
            assertEquals(1, fired.size());
            assertEquals(1, te[0].func_70301_a(0).func_190916_E());
            picked.add(dynamiteOf(fired.get(0)));
        }
        assertTrue(TNTLists.DYNAMITES.containsAll(picked), picked.toString());
        assertTrue(picked.size() > 3, "random picks: " + picked);
    }

    /** A projectile that strikes a cow standing in water goes off once, not again for the water it is in. */
    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"air_strike_bomb", "erupting_projectile", "solar_eruption_projectile"})
    void projectileThatStrikesAMobInWaterGoesOffOnce(String name) {
        ServerWorld w = TestWorlds.withFloor(FLOOR);
        // A three-block water column from y 64 to 66 at (0, 0) surrounds the cow.
        for (int y = 64; y <= 66; y++)
            put(w, "water", 0, y, 0);
        cow(w, 0.5, 0.5);
        Entity bomb = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("luckytntmod", name)).func_200721_a(w);
        // Started at 66.2 with a downward speed of 1, the projectile reaches the cow within one
        // tick.
        bomb.func_70012_b(0.5, 66.2, 0.5, 0, 0);
        bomb.func_213293_j(0, -1, 0);
        w.func_217376_c(bomb);
        w.tick();
        assertFalse(bomb.func_70089_S(), "it struck the cow");
        assertEquals(1, TestWorlds.blasts(w));
    }

    /** Projectiles that only other elements spawn: dropped from above the floor, they fly down and act where they land. */
    static Stream<Arguments> projectiles() {
        // Each case is a registry name, a drop height and a check. The cluster bomb is dropped
        // from 100 and must go off above y 80, so it bursts in the air.
        return Stream.of(Arguments.of("air_strike_bomb", 70, (Predicate<Run>) r -> r.dug(5) > 10),
                Arguments.of("cluster_bomb_bomb", 100, (Predicate<Run>) r -> r.seen("ShardItem$ArrowCustomEntity") == 120 && r.at.func_177956_o() > 80),
                Arguments.of("erupting_projectile", 70, (Predicate<Run>) r -> r.dug(5) > 10 && r.blocks("fire", 8) > 0),
                Arguments.of("icy_meteor", 70, (Predicate<Run>) r -> r.dug(24) > 50000 && r.blocks("packed_ice", 40) > 500),
                Arguments.of("little_icy_meteor", 70, (Predicate<Run>) r -> r.dug(20) > 1000 && r.blocks("packed_ice", 20) > 100),
                Arguments.of("solar_eruption_projectile", 70, (Predicate<Run>) r -> r.blocks("lava", 6) > 10 && r.blocks("fire", 12) > 0),
                Arguments.of("spiral_projectile", 70, (Predicate<Run>) r -> r.dug(6) > 10),
                Arguments.of("tsar_bomba_bomb", 70, (Predicate<Run>) r -> r.dug(24) > 30000));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("projectiles")
    void droppedProjectileActsWhereItLands(String name, int height, Predicate<Run> check) {
        Run r = new Run();
        r.world = TestWorlds.withFloor(FLOOR);
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("luckytntmod", name));
        assertNotNull(type, name);
        r.dynamite = type.func_200721_a(r.world);
        r.dynamite.func_70012_b(0.5, height, 0.5, 0, 0);
        r.dynamite.func_213293_j(0, -1, 0);
        r.world.func_217376_c(r.dynamite);
        // Unlike throwIt, no landing tick is tracked; the position is taken only when the
        // projectile is no longer alive, within at most 100 ticks.
        for (int t = 1; t <= 100 && r.gone < 0; t++) {
            r.world.tick();
            record(r);
            if (!r.dynamite.func_70089_S()) {
                r.gone = t;
                r.at = r.dynamite.func_233580_cy_();
            }
        }
        assertTrue(r.gone > 0, name + " still flying");
        assertTrue(check.test(r), name + " gone at " + r.at + " after " + r.gone + " ticks, seen " + r.seen.keySet());
    }
}

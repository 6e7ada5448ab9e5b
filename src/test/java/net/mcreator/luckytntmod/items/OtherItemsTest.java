/*
 * Uses the mod's candies, death ray, vacuum cleaner and shard items in small test worlds, ticking
 * the world and checking the results. The static helpers set the scene. item() loads the registry
 * and looks up an item, player() and cow() spawn entities, all() filters the world's entities by
 * class, at() offsets a position, and heard() searches the sounds the world recorded. Each test
 * builds its own world with TestWorlds.withFloor, so no world state carries over between tests.
 * Each test uses an item, ticks the world a fixed number of times or until an entity is gone, and
 * then checks the effects, block changes, inventory and drops.
 */
package net.mcreator.luckytntmod.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.block.UraniumOreBlock;
import net.mcreator.luckytntmod.item.AntimatterItem;
import net.mcreator.luckytntmod.item.DeathRayRayItem;
import net.mcreator.luckytntmod.item.ShardItem;
import net.mcreator.luckytntmod.item.VacuumCleanerItem;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/** Candies, the death ray, the vacuum cleaner and the shard, used as a player would. */
class OtherItemsTest {
    static Item item(String name) {
        // The test worlds are loaded before the registry lookup, so the mod's items can be found
        // by name even when this is the first call.
        TestWorlds.load();
        // Looks the item up under the "luckytntmod" namespace; a name that is not registered fails
        // the test here.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("luckytntmod", name));
        assertNotNull(item, name);
        return item;
    }

    /** A survival player at (0.5, 64, 0.5) looking south and pitch degrees down, holding count of the item. */
    static ServerPlayerEntity player(ServerWorld w, Item item, int count, float pitch) {
        ServerPlayerEntity p = new ServerPlayerEntity(w, "user");
        // The two false arguments give the survival player described above, so using an item takes
        // from the stack.
        p.setGameMode(false, false);
        p.func_70012_b(0.5, 64, 0.5, 0, pitch);
        w.func_217376_c(p);
        // Places count of the item in the main hand; the tests then check what remains of that
        // stack.
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
        return p;
    }

    static CowEntity cow(ServerWorld w, double x, double y, double z) {
        CowEntity cow = EntityType.field_200796_j.func_200721_a(w);
        cow.func_70012_b(x, y, z, 0, 0);
        w.func_217376_c(cow);
        return cow;
    }

    static <T extends Entity> List<T> all(ServerWorld w, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Keeps the entities that are instances of type, so a subclass is included, and casts them
        // so callers get a typed list.
        for (Entity e : TestWorlds.entities(w))
            if (type.isInstance(e))
                list.add(type.cast(e));
        return list;
    }

    static BlockPos at(Vector3d c, int x, int y, int z) {
        // BlockPos floors the offset coordinates, so a landing point of (0.5, 64.2, 9.7) with
        // offset (0, -5, 0) becomes block (0, 59, 9).
        return new BlockPos(c.field_72450_a + x, c.field_72448_b + y, c.field_72449_c + z);
    }

    static boolean heard(World w, String sound) {
        // Compares each recorded sound type by identity with the sound registered as
        // "luckytntmod:" + sound. The check passes if the sound was recorded at any point.
        for (World.Recorded r : w.sounds)
            if (r.type == ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod", sound)))
                return true;
        return false;
    }

    /**
     * Each row pairs effects with a flat array of duration and amplifier pairs. For red_candy, the
     * first effect must last 100 with amplifier 2 and the second 100 with amplifier 0.
     */
    static Stream<Arguments> candies() {
        return Stream.of(
                Arguments.of("red_candy", new Effect[] { Effects.field_76420_g, Effects.field_76429_m }, new int[] { 100, 2, 100, 0 }),
                Arguments.of("green_candy", new Effect[] { Effects.field_76424_c, Effects.field_76430_j }, new int[] { 100, 2, 100, 2 }),
                Arguments.of("blue_candy", new Effect[] { Effects.field_76427_o, Effects.field_76439_r, Effects.field_76444_x },
                        new int[] { 500, 0, 500, 0, 500, 1 }),
                Arguments.of("purple_candy", new Effect[] { Effects.field_76428_l, Effects.field_180152_w }, new int[] { 100, 2, 1000, 1 }),
                Arguments.of("yellow_candy", new Effect[] { Effects.field_76422_e }, new int[] { 200, 2 }));
    }

    /** Eating takes 10 ticks, uses one candy and then gives exactly the candy's effects (duration, amplifier). */
    @ParameterizedTest(name = "{0}")
    @MethodSource("candies")
    void eatingACandyGivesItsEffects(String name, Effect[] effects, int[] durationAmplifier) {
        ServerWorld w = TestWorlds.withFloor(2);
        Item candy = item(name);
        ServerPlayerEntity p = player(w, candy, 2, 0);
        candy.func_77659_a(w, p, Hand.MAIN_HAND);
        for (int t = 0; t < 9; t++)
            w.tick();
        // After 9 ticks the player must still have no effects, because the effects are only given
        // when eating finishes.
        assertTrue(p.func_70651_bq().isEmpty(), "still eating after 9 ticks");
        w.tick();
        assertFalse(p.func_184587_cr(), "eaten after 10 ticks");
        // The stack started with 2 candies, so 1 left means exactly one was eaten.
        assertEquals(1, p.func_184614_ca().func_190916_E(), "one candy eaten");
        assertEquals(effects.length, p.func_70651_bq().size(), "effects " + p.func_70651_bq());
        for (int i = 0; i < effects.length; i++) {
            EffectInstance e = p.func_70660_b(effects[i]);
            assertNotNull(e, effects[i] + " given");
            assertEquals(durationAmplifier[2 * i + 1], e.func_76458_c(), effects[i] + " amplifier");
            // The duration may be the listed value or one less, allowing one tick of countdown
            // after the effect was given.
            assertTrue(e.func_76459_b() <= durationAmplifier[2 * i] && e.func_76459_b() >= durationAmplifier[2 * i] - 1, e + " duration");
        }
    }

    /** One use fires one ray; it kills what comes within 5 of its path and clears a sphere (radius below 5) where it lands. */
    @Test
    void deathRayKillsNearItsPathAndClearsASphereWhereItLands() {
        ServerWorld w = TestWorlds.withFloor(24);
        // Fills a box of uranium ore, 17 by 14 by 25 blocks, from x -8 to 8, y 50 to 63 and z 0 to
        // 24, under the ray's path, so the landing sphere has ore to clear and count.
        for (int x = -8; x <= 8; x++)
            for (int y = 50; y < 64; y++)
                for (int z = 0; z <= 24; z++)
                    w.func_180501_a(new BlockPos(x, y, z), UraniumOreBlock.block.func_176223_P(), 2);
        // The player looks 10 degrees down and holds 3 rays, so one use should leave 2.
        ServerPlayerEntity p = player(w, DeathRayRayItem.block, 3, 10);
        // The near cow at (4.5, 64, 6.5) should be within 5 of the path and the far cow at (14.5,
        // 64, 8.5) outside it.
        CowEntity near = cow(w, 4.5, 64, 6.5), far = cow(w, 14.5, 64, 8.5);
        DeathRayRayItem.block.func_77659_a(w, p, Hand.MAIN_HAND);
        w.tick();
        assertEquals(2, p.func_184614_ca().func_190916_E(), "one ray used");
        assertFalse(p.func_184587_cr(), "use stops after one ray");
        List<DeathRayRayItem.ArrowCustomEntity> rays = all(w, DeathRayRayItem.ArrowCustomEntity.class);
        assertEquals(1, rays.size());
        DeathRayRayItem.ArrowCustomEntity ray = rays.get(0);
        TestWorlds.tickUntilGone(w, ray, 20);
        Vector3d c = ray.func_213303_ch();
        // The ray must have gone more than 6 along z and stopped within 1 of y 64.
        assertTrue(c.field_72449_c > 6 && Math.abs(c.field_72448_b - 64) < 1, "landed at " + c);

        assertFalse(near.func_70089_S(), "cow within 5 of the path killed");
        assertEquals(far.func_110138_aP(), far.func_110143_aJ(), "cow further away unhurt");

        int ores = 0;
        // The loop goes from -5 to 5 on each axis, and only offsets strictly closer than 5 are
        // checked, so the sphere's radius is below 5.
        for (int x = -5; x < 6; x++)
            for (int y = -5; y < 6; y++)
                for (int z = -5; z < 6; z++)
                    if (Math.sqrt(x * x + y * y + z * z) < 5) {
                        assertEquals(Blocks.field_150350_a, w.func_180495_p(at(c, x, y, z)).func_177230_c(), "cleared at " + at(c, x, y, z));
                        // Only cleared positions below y 64 were ore, because the box stops at y
                        // 63, so only these count toward the drops expected.
                        if (at(c, x, y, z).func_177956_o() < 64)
                            ores++;
                    }
        // The offset (0, -5, 0) is exactly 5 away and so lies outside the sphere, and its ore must
        // remain.
        assertEquals(UraniumOreBlock.block, w.func_180495_p(at(c, 0, -5, 0)).func_177230_c(), "distance 5 is kept");
        int antimatter = 0;
        for (ItemEntity e : all(w, ItemEntity.class)) {
            // Every dropped item entity must be antimatter; no block drops any other item.
            assertEquals(AntimatterItem.block, e.func_92059_d().func_77973_b());
            antimatter += e.func_92059_d().func_190916_E();
        }
        // each cleared uranium ore drops one antimatter with chance 0.2
        assertTrue(antimatter > 0.08 * ores && antimatter < 0.35 * ores, antimatter + " antimatter from " + ores + " ores");
    }

    /** Held in use, the vacuum cleaner pulls dropped items in front of the user and takes them; it is not used up. */
    @Test
    void vacuumCleanerPullsAndTakesItems() {
        ServerWorld w = TestWorlds.withFloor(16);
        ServerPlayerEntity p = player(w, VacuumCleanerItem.block, 1, 0);
        // The item lies 8 blocks straight ahead of the player, along the direction it faces.
        ItemEntity ahead = new ItemEntity(w, 0.5, 64, 8.5, new ItemStack(AntimatterItem.block, 5));
        ahead.func_174867_a(32767); // the player could never pick it up alone
        // The second item is 10 blocks off to the side, out of the cleaner's reach.
        ItemEntity aside = new ItemEntity(w, 10.5, 64, 8.5, new ItemStack(AntimatterItem.block, 2));
        for (ItemEntity e : new ItemEntity[] { ahead, aside }) {
            // Velocities are zeroed and 5 ticks run before use, so any movement seen afterwards
            // comes from the cleaner.
            e.func_213293_j(0, 0, 0);
            w.func_217376_c(e);
        }
        for (int t = 0; t < 5; t++)
            w.tick();
        double before = ahead.func_226281_cx_();
        VacuumCleanerItem.block.func_77659_a(w, p, Hand.MAIN_HAND);
        assertTrue(heard(w, "vacuum_cleaner_start"), "start sound");
        // Ticks until the item has moved 0.5 toward the player, or 9 ticks have passed, before
        // checking its velocity.
        for (int t = 0; t < 9 && ahead.func_226281_cx_() > before - 0.5; t++)
            w.tick();
        // A z velocity below -0.5 means the item is moving fast back toward the player, who stands
        // at z 0.5.
        assertTrue(ahead.func_213322_ci().field_72449_c < -0.5, "pulled toward the user: " + ahead.func_213322_ci());
        for (int t = 0; t < 50; t++)
            w.tick();
        assertFalse(ahead.func_70089_S(), "item taken, at " + ahead.func_213303_ch());
        int held = 0;
        for (ItemStack s : p.field_71071_by.field_70462_a)
            if (s.func_77973_b() == AntimatterItem.block)
                held += s.func_190916_E();
        // All 5 antimatter must be in the inventory, since the long pickup delay set above stops
        // the player from picking it up alone.
        assertEquals(5, held);
        // A squared distance below 0.01 means the side item is still within 0.1 of where it was
        // placed.
        assertTrue(aside.func_70089_S() && aside.func_213303_ch().func_72436_e(new Vector3d(10.5, 64, 8.5)) < 0.01, "item out of reach stays: " + aside.func_70089_S() + " " + aside.func_213303_ch());
        assertTrue(p.func_184587_cr() && p.func_184614_ca().func_77973_b() == VacuumCleanerItem.block, "still in use, not used up");
        assertTrue(heard(w, "vacuum_cleaner"), "running sound after 40 ticks");
    }

    /** A shard blows up (strength 2, no tile drops) where it hits: on the ground or on an entity in its way. */
    @ParameterizedTest(name = "cow in the way: {0}")
    @ValueSource(booleans = { false, true })
    void shardExplodesWhereItHits(boolean cowInTheWay) {
        ServerWorld w = TestWorlds.withFloor(6);
        // With the cow on the shard's path at y 64, the shard must hit the cow first and burst
        // above the ground.
        CowEntity cow = cowInTheWay ? cow(w, 0.5, 64, 0.5) : null;
        ShardItem.ArrowCustomEntity shard = new ShardItem.ArrowCustomEntity(ShardItem.arrow, w);
        // The shard starts 6 blocks above the floor, at y 70, moving down 1 per tick.
        shard.func_70107_b(0.5, 70, 0.5);
        shard.func_213317_d(new Vector3d(0, -1, 0));
        w.func_217376_c(shard);
        TestWorlds.tickUntilGone(w, shard, 20);
        double y = shard.func_226278_cu_();
        if (cowInTheWay) {
            assertTrue(y > 64.5, "burst at the cow, y " + y);
            assertTrue(cow.func_110143_aJ() < cow.func_110138_aP(), "cow hurt");
        } else {
            // Without a cow, the burst must be within 0.2 of the floor surface at y 64, and the
            // block below it at y 63 must be gone.
            assertTrue(Math.abs(y - 64) < 0.2, "burst on the ground, y " + y);
            assertEquals(Blocks.field_150350_a, w.func_180495_p(new BlockPos(0, 63, 0)).func_177230_c(), "ground blown away");
        }
        assertTrue(all(w, ItemEntity.class).isEmpty(), "no tile drops");
        // The doTileDrops rule must be on again after the burst, so the no-drops setting does not
        // last beyond the explosion.
        assertTrue(w.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a(), "doTileDrops on again");
    }
}

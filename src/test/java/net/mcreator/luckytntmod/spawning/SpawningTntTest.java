/*
 * Checks what each spawning TNT leaves behind by lighting its block and recording every entity
 * that appears until the primed entity is gone. ignite places the block at AT, lights it, removes
 * it and picks the primed entity among the new ones. run then ticks, failing after 3000 ticks,
 * collects every listed entity into a Run, and ticks extraTicks more so projectiles, falling
 * blocks and child TNTs can finish. Each row of tnts names a BlockRegistry field, a world
 * supplier, extra ticks and a check that counts entities seen, entities still alive or blocks in a
 * box. The remaining tests cover TNTs that need their own setup.
 */
package net.mcreator.luckytntmod.spawning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import Custom.blocks.BlockRegistry;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.*;
import net.mcreator.luckytntmod.item.AirStrikeBombItem;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.mcreator.luckytntmod.item.EruptingProjectileItem;
import net.mcreator.luckytntmod.item.PompeiiProjectileItem;
import net.mcreator.luckytntmod.item.SolarEruptionProjectileItem;
import net.mcreator.luckytntmod.item.SpiralItem;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.TNTBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.passive.horse.ZombieHorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.item.FireChargeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SnowballItem;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/** TNTs that spawn mobs, projectiles, falling blocks, lightning or other TNTs, lit through their blocks. */
class SpawningTntTest {
    /**
     * AT sits on top of the floor; LOW to HIGH spans the whole 41 x 41 x 64 floor that
     * withFloor(20) builds, x and z from -20 to 20, y 0 to 63.
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);
    static final BlockPos LOW = new BlockPos(-20, 0, -20), HIGH = new BlockPos(20, 63, 20);

    /** One ignition: the primed entity, every entity seen while ticking, and how many ticks it lived. */
    static final class Run {
        /**
         * The world the run ticked; alive and blocks read its current state, not what was
         * recorded.
         */
        final ServerWorld world;
        final Entity primed;
        /**
         * An entity listed on many ticks is stored only once, so counts are of distinct entities,
         * kept in first-seen order.
         */
        final Set<Entity> seen = new LinkedHashSet<>();
        /**
         * Ticks it took for the primed entity to go, not counting extraTicks.
         */
        int ticks;

        Run(ServerWorld world, Entity primed) {
            this.world = world;
            this.primed = primed;
        }

        /**
         * Counts everything ever seen that is an instance of kind, subclasses included, whether or
         * not it still exists.
         */
        long count(Class<?> kind) {
            return seen.stream().filter(kind::isInstance).count();
        }

        /**
         * Counts only what the world lists now. A 0 here after the extra ticks shows that
         * projectiles, blocks or TNTs have landed or gone off.
         */
        long alive(Class<?> kind) {
            return TestWorlds.entities(world).stream().filter(kind::isInstance).count();
        }

        int blocks(Block block, BlockPos from, BlockPos to) {
            return TestWorlds.count(world, block, from, to);
        }

        /** Stone missing from the floor made by withFloor(20). */
        int holes() {
            // 41 * 41 * 64 = 107584 stone positions in the full floor; a fully cleared floor gives
            // that same number.
            return 41 * 41 * 64 - blocks(Blocks.field_150348_b, LOW, HIGH);
        }
    }

    /** Ticks until the primed entity is gone, then extraTicks more, noting every entity seen. */
    static Run run(ServerWorld world, Entity primed, List<Entity> first, int extraTicks) {
        // Seeds seen with what ignition itself spawned, since those may be gone before the first
        // tick's listing.
        Run r = new Run(world, primed);
        // The 3000-tick cap fails the test instead of hanging when the primed entity never goes.
        r.seen.addAll(first);
        while (primed.func_70089_S()) {
            assertTrue(++r.ticks <= 3000, primed + " still there");
            world.tick();
            r.seen.addAll(TestWorlds.entities(world));
        }
        for (int i = 0; i < extraTicks; i++) {
            world.tick();
            r.seen.addAll(TestWorlds.entities(world));
        }
        // Drops the primed entity itself from seen, so counts of its own class hold only its
        // offspring. The multiplying TNT, for example, counts 442 children without the first.
        r.seen.remove(primed);
        return r;
    }

    /** Lights the block at AT (with the igniter) and runs it; the primed entity is the one that is no lightning. */
    static Run ignite(ServerWorld world, Block block, LivingEntity igniter, int extraTicks) {
        // The before snapshot lets spawned hold only what the ignition added.
        List<Entity> before = TestWorlds.entities(world);
        world.func_180501_a(AT, block.func_176223_P(), 3);
        ((TNTBlock) block).catchFire(world.func_180495_p(AT), world, AT, null, igniter);
        // Removing the block with flag 11 leaves only the primed entity and whatever it spawned.
        world.func_180501_a(AT, Blocks.field_150350_a.func_176223_P(), 11);
        List<Entity> spawned = TestWorlds.entities(world);
        spawned.removeAll(before);
        // Some TNTs spawn lightning on ignition, so the first new entity that is not a bolt is
        // taken as the primed one. get() throws if nothing else was spawned.
        Entity primed = spawned.stream().filter(e -> !(e instanceof LightningBoltEntity)).findFirst().get();
        return run(world, primed, spawned, extraTicks);
    }

    /**
     * Looks a block up by its BlockRegistry field name. A misspelled row fails as an
     * AssertionError, not a checked exception.
     */
    static Block block(String name) {
        try {
            return (Block) BlockRegistry.class.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Both bounds are inclusive.
     */
    static void between(long min, long max, long actual, String what) {
        assertTrue(actual >= min && actual <= max, what + ": " + actual + " not in " + min + ".." + max);
    }

    /**
     * Wraps the floor size in a supplier, so each row's world is built when its case runs, not
     * when the stream of rows is made.
     */
    static Arguments row(String block, int floor, int extraTicks, Consumer<Run> check) {
        return row(block, () -> TestWorlds.withFloor(floor), extraTicks, check);
    }

    static Arguments row(String block, Supplier<ServerWorld> world, int extraTicks, Consumer<Run> check) {
        return Arguments.of(block, world, extraTicks, check);
    }

    /** Fills y from..63 with the block over the half-width; with from 63 a cheap single layer for wide floors. */
    static ServerWorld ground(ServerWorld world, Block block, int half, int from) {
        // Places (2 * half + 1)^2 columns from y from up to 63 with flag 2. For half 20 and from 0
        // that is 41 * 41 * 64 blocks.
        for (int x = -half; x <= half; x++)
            for (int z = -half; z <= half; z++)
                for (int y = from; y < 64; y++)
                    world.func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 2);
        return world;
    }

    /**
     * Starts from TestWorlds.withFloor(0) before filling the given block over it.
     */
    static ServerWorld ground(Block block, int half, int from) {
        return ground(TestWorlds.withFloor(0), block, half, from);
    }

    static ServerWorld with(ServerWorld world, BlockPos pos, Block block) {
        world.func_180501_a(pos, block.func_176223_P(), 2);
        return world;
    }

    /**
     * Counts mobs by exact class, so subclasses are counted as their own kinds.
     */
    static Map<Class<?>, Integer> mobsByKind(Run r) {
        Map<Class<?>, Integer> kinds = new HashMap<>();
        for (Entity e : r.seen)
            if (e instanceof MobEntity)
                kinds.merge(e.getClass(), 1, Integer::sum);
        return kinds;
    }

    /**
     * Some counts are written as products: meteor_shower expects 12 * 26 = 312 mini meteors, and
     * spamming_tnt 10 * 80 + 500 = 1300 items.
     */
    static Stream<Arguments> tnts() {
        // A box up to y 120, so pumpkins placed above the floor top are counted too.
        BlockPos above = new BlockPos(20, 120, 20);
        return Stream.of(
                // mobs at the TNT (and what else the TNT does)
                row("evil_lekoopa_tnt", 20, 0, r -> assertEquals(3, r.count(EvilLeKoopaEntity.CustomEntity.class))),
                row("annoying_tnt", 20, 0, r -> assertEquals(3, r.count(LeKoopaEntity.CustomEntity.class))),
                row("angry_miners", 20, 0, r -> between(7, 11, r.count(AngryMinerEntity.CustomEntity.class), "miners")),
                row("animal_tnt", 20, 0, r -> {
                    Map<Class<?>, Integer> kinds = mobsByKind(r);
                    // 31 kinds with exactly 2 each, 62 mobs in all.
                    assertEquals(31, kinds.size(), kinds.toString());
                    kinds.values().forEach(n -> assertEquals(2, (int) n, kinds.toString()));
                }),
                row("animal_kingdom", 20, 0, r -> {
                    // 61 kinds with 2 to 5 each. The position check below runs over every entity
                    // seen, not just mobs.
                    Map<Class<?>, Integer> kinds = mobsByKind(r);
                    assertEquals(61, kinds.size(), kinds.toString());
                    kinds.values().forEach(n -> between(2, 5, n, kinds.toString()));
                    // every mob stands on the top of the floor within 20 blocks
                    r.seen.forEach(e -> assertTrue(e.func_226278_cu_() >= 64 && Math.abs(e.func_226277_ct_()) <= 21
                            && Math.abs(e.func_226281_cx_()) <= 21, e.toString()));
                }),
                row("village_defense", 20, 0, r -> {
                    assertEquals(10, r.count(IronGolemEntity.class));
                    // Day time must be 1000 or 1001, which allows one tick of running after the
                    // time was set.
                    between(1000, 1001, r.world.func_72820_D(), "day time");
                }),
                row("zombie_apocalypse", 20, 0, r -> {
                    between(5, 15, r.count(ZombieHorseEntity.class), "zombie horses");
                    between(10, 30, r.count(ZombieVillagerEntity.class), "zombie villagers");
                    // Zombie villagers also count as ZombieEntity, so they are subtracted to count
                    // plain zombies alone.
                    between(30, 70, r.count(ZombieEntity.class) - r.count(ZombieVillagerEntity.class), "zombies");
                    between(13000, 13001, r.world.func_72820_D(), "day time");
                }),
                row("end_gate", 20, 0, r -> {
                    assertEquals(80, r.count(EndermanEntity.class));
                    between(18000, 18001, r.world.func_72820_D(), "day time");
                    assertTrue(r.blocks(Blocks.field_150377_bs, new BlockPos(-20, 64, -20), new BlockPos(20, 130, 20)) > 1000, "lifted end stone");
                }),
                row("fiery_hell", 20, 0, r -> {
                    assertEquals(11, r.count(GhastEntity.class));
                    // Every entity seen must be at y 94 ± 1, 30 above the floor top at 64. This
                    // also shows nothing else was spawned.
                    r.seen.forEach(e -> assertEquals(94, e.func_226278_cu_(), 1.0, "ghasts 30 up"));
                    assertTrue(r.blocks(Blocks.field_150353_l, LOW, HIGH) > 1000, "lava");
                }),
                row("hellfire_tnt", 20, 0, r -> {
                    assertEquals(5, r.count(GhastEntity.class));
                    assertTrue(r.blocks(Blocks.field_150424_aL, LOW, HIGH) > 1000, "netherrack");
                }),
                row("hells_gate", 20, 0, r -> {
                    assertEquals(10, r.count(GhastEntity.class));
                    assertTrue(r.blocks(Blocks.field_150424_aL, new BlockPos(-30, 64, -30), new BlockPos(30, 160, 30)) > 1000, "raised netherrack");
                    // 139 * 50 = 6950.
                    assertTrue(r.world.func_72820_D() >= 139 * 50, "time ran on");
                }),
                row("ocean_tnt", () -> ground(Blocks.field_150346_d, 20, 0), 0, r -> {
                    assertEquals(10, r.count(SquidEntity.class));
                    assertTrue(r.blocks(Blocks.field_150355_j, LOW, HIGH) > 1000, "water");
                }),
                row("poseidons_wave", () -> ground(Blocks.field_150346_d, 20, 0), 0, r -> {
                    assertEquals(20, r.count(SquidEntity.class));
                    assertTrue(r.world.func_72911_I(), "thunder");
                    assertTrue(r.blocks(Blocks.field_150355_j, LOW, HIGH) > 1000, "water");
                }),
                row("wither_storm", 20, 0, r -> {
                    assertEquals(1, r.count(WitherEntity.class));
                    assertTrue(r.count(WitherSkeletonEntity.class) > 0);
                    assertTrue(r.blocks(Blocks.field_150425_aM, LOW, HIGH) + r.blocks(Blocks.field_235336_cN_, LOW, HIGH) > 100, "soul ground");
                }),
                row("withering_tnt", 20, 0, r -> {
                    assertTrue(r.count(WitherSkeletonEntity.class) > 0);
                    assertTrue(r.blocks(Blocks.field_150425_aM, LOW, HIGH) + r.blocks(Blocks.field_235336_cN_, LOW, HIGH) > 100, "soul ground");
                }),
                row("honey_tnt", 20, 0, r -> {
                    assertTrue(r.count(BeeEntity.class) > 0);
                    assertTrue(r.blocks(Blocks.field_226905_ma_, LOW, HIGH) > 0, "bee nests");
                    assertTrue(r.blocks(Blocks.field_226907_mc_, LOW, HIGH) + r.blocks(Blocks.field_226908_md_, LOW, HIGH) > 100, "honey");
                }),
                // lightning
                row("chunk_tnt", 20, 0, r -> {
                    assertEquals(1, r.count(LightningBoltEntity.class));
                    // Stone from y 24 up is all gone, while the y 23 layer is whole: 41 * 41 =
                    // 1681 blocks. So the clearing stops 40 layers below the floor top.
                    assertEquals(0, r.blocks(Blocks.field_150348_b, new BlockPos(-20, 24, -20), HIGH), "81-cube cleared");
                    assertEquals(41 * 41, r.blocks(Blocks.field_150348_b, new BlockPos(-20, 23, -20), new BlockPos(20, 23, 20)));
                }),
                row("supernova", 20, 0, r -> {
                    assertEquals(1, r.count(LightningBoltEntity.class));
                    // holes equal to the full 107584 means no stone is left anywhere in the floor.
                    assertEquals(41 * 41 * 64, r.holes(), "sphere r150 cleared the floor");
                }),
                row("lightning_tnt", 20, 0, r -> assertEquals(120, r.count(LightningBoltEntity.class))),
                // projectiles, which land and do their work
                row("arrow_tnt", 20, 0, r -> assertEquals(300, r.count(ArrowEntity.class))),
                // (what these projectiles do where they land is tested in dynamites/ and mobs/)
                row("air_strike", 50, 0, r -> assertEquals(80, r.count(AirStrikeBombItem.ArrowCustomEntity.class))),
                row("chemical_tnt", 20, 0, r -> assertEquals(30, r.count(ChemicalProjectileEntity.CustomEntity.class))),
                row("erupting_tnt", 20, 0, r -> assertEquals(20, r.count(EruptingProjectileItem.ArrowCustomEntity.class))),
                row("pompeii", 20, 400, r -> {
                    // pompeii gets 400 extra ticks so that all 300 projectiles have landed and are
                    // gone.
                    assertEquals(300, r.count(PompeiiProjectileItem.ArrowCustomEntity.class));
                    assertEquals(0, r.alive(PompeiiProjectileItem.ArrowCustomEntity.class));
                }),
                row("solar_eruption", 20, 0, r -> assertEquals(520, r.count(SolarEruptionProjectileItem.ArrowCustomEntity.class))),
                row("spiral_tnt", 20, 200, r -> {
                    assertEquals(20, r.count(SpiralItem.ArrowCustomEntity.class));
                    assertEquals(0, r.alive(SpiralItem.ArrowCustomEntity.class));
                }),
                row("meteor_shower", 20, 0, r -> assertEquals(12 * 26, r.count(MiniMeteorEntity.CustomEntity.class))),
                // items
                row("spamming_tnt", 20, 0, r -> assertEquals(10 * 80 + 500, r.count(ItemEntity.class))),
                row("pumpkin_bomb", 20, 0, r -> {
                    // Candy counts vary between 220 and 300. Pumpkins are counted in the raised
                    // box ending at y 120.
                    between(220, 300, r.count(ItemEntity.class), "candies");
                    assertTrue(r.blocks(Blocks.field_196625_cS, LOW, above) + r.blocks(Blocks.field_196628_cT, LOW, above) > 0, "pumpkins");
                }),
                row("picky_tnt", 20, 0, r -> {
                    // every stone block within 10 of the TNT goes, each dropping its item
                    assertEquals(r.count(ItemEntity.class), r.holes());
                    // Every entity seen must be an item of the floor's block. Together with the
                    // count above, this is one drop per missing block and nothing else.
                    r.seen.forEach(e -> assertEquals(Blocks.field_150348_b.func_199767_j(), ((ItemEntity) e).func_92059_d().func_77973_b()));
                }),
                row("silk_touch_tnt", 8, 0, r -> {
                    // each removed block drops as its own item, and air drops nothing
                    long drops = r.seen.stream().filter(e -> !((ItemEntity) e).func_92059_d().func_190926_b()).count();
                    // Items carrying an empty stack are counted apart, so a drop from an air
                    // position would show up as a mismatch.
                    assertEquals(drops, r.count(ItemEntity.class), "no empty items");
                    // The floor of withFloor(8) is 17 * 17 * 64 = 18496 blocks; the stone missing
                    // from it must equal the drops.
                    assertEquals(17 * 17 * 64 - r.blocks(Blocks.field_150348_b, new BlockPos(-8, 0, -8), new BlockPos(8, 63, 8)), drops);
                    // 17 * 17 * 5 = 1445, five full layers.
                    assertEquals(17 * 17 * 5, drops, "the five top layers");
                }),
                // falling blocks thrown out, which land as blocks
                row("sand_firework", 20, 200, r -> fell(r, Blocks.field_150354_m, 300)),
                row("gravel_firework", 20, 200, r -> fell(r, Blocks.field_150351_n, 300)),
                row("lehk_firework", 20, 200, r -> fell(r, BlockRegistry.lehk_block, 300)),
                row("rainbow_firework", 20, 200, r -> {
                    // Each falling block's kind is left unchecked here, unlike in fell.
                    assertEquals(300, r.count(FallingBlockEntity.class));
                    assertEquals(0, r.alive(FallingBlockEntity.class));
                }),
                row("custom_firework", 20, 200, r -> fell(r, Blocks.field_150348_b, 200)),
                row("physics_tnt", 20, 200, r -> {
                    // More than 1000 falling blocks, and after 200 extra ticks none still falling.
                    assertTrue(r.count(FallingBlockEntity.class) > 1000);
                    assertEquals(0, r.alive(FallingBlockEntity.class), "all landed");
                }),
                // other TNTs, which go off in turn
                row("tnt_firework", 20, 100, r -> {
                    // 200 child TNTs that all went off within 100 extra ticks; their blasts left
                    // more than 100 holes.
                    assertEquals(200, r.count(PrimedTNTEntity.CustomEntity.class));
                    assertEquals(0, r.alive(PrimedTNTEntity.CustomEntity.class));
                    assertTrue(r.holes() > 100, "craters");
                }),
                row("city_firework", 20, 200, r -> {
                    // The four house TNT kinds together make 50.
                    assertEquals(50, r.count(PrimedBrickhouseTNTEntity.CustomEntity.class) + r.count(PrimedCobblestoneHouseTNTEntity.CustomEntity.class)
                            + r.count(PrimedWoodhouseTNTEntity.CustomEntity.class) + r.count(PrimedMankindsMarkEntity.CustomEntity.class));
                    assertEquals(0, r.alive(TNTEntity.class));
                    // 41 * 41 * 100 positions from y 64 to 163. More than 100 of them not being
                    // air means houses were built.
                    assertTrue(41 * 41 * 100 - r.blocks(Blocks.field_150350_a, new BlockPos(-20, 64, -20), new BlockPos(20, 163, 20)) > 100, "houses built");
                }),
                row("new_years_firework", 20, 200, r -> {
                    // 10 firework circles, whose shells burst into more than 100 falling blocks
                    // that all land.
                    assertEquals(10, r.count(PrimedFireworkCircleEntity.CustomEntity.class));
                    assertTrue(r.count(FallingBlockEntity.class) > 100, "shells burst");
                    assertEquals(0, r.alive(FallingBlockEntity.class));
                }),
                row("the_revolution", 20, 200, r -> {
                    // 10 spiral TNTs, which must fire more than 10 spiral projectiles among them.
                    assertEquals(10, r.count(PrimedSpiralTNTEntity.CustomEntity.class));
                    assertTrue(r.count(SpiralItem.ArrowCustomEntity.class) > 10, "the spirals fire");
                }),
                row("helix", 20, 150, r -> {
                    // 10 revolutions, each giving 10 spirals: 100 spirals.
                    assertEquals(10, r.count(PrimedTheRevolutionEntity.CustomEntity.class));
                    assertEquals(100, r.count(PrimedSpiralTNTEntity.CustomEntity.class));
                }),
                row("easter_egg", () -> ground(ground(Blocks.field_150357_h, 80, 49), Blocks.field_150348_b, 80, 50), 600, r -> {
                    // The world has one layer of the first block at y 49 under 14 layers of the
                    // second, y 50 to 63. The eggs triple per level: 3 + 9 + 27 = 39.
                    assertEquals(3 + 9 + 27, r.count(PrimedEasterEggEntity.CustomEntity.class));
                    assertEquals(0, r.alive(PrimedEasterEggEntity.CustomEntity.class));
                    assertTrue(r.blocks(Blocks.field_150423_aK, LOW, HIGH) + r.blocks(Blocks.field_150440_ba, LOW, HIGH) > 0, "pumpkins and melons");
                }),
                row("custom_firework", () -> with(TestWorlds.withFloor(20), AT.func_177977_b(), Blocks.field_150335_W), 200, r -> {
                    // 200 from the firework, and the block itself once their blasts reach it
                    between(200, 201, r.count(TNTEntity.class), "the vanilla TNT under it, primed 200 times");
                    // 200..201 allows for the block under the firework being primed once more when
                    // the blasts reach it.
                    assertEquals(0, r.alive(TNTEntity.class));
                }),
                row("custom_firework", () -> with(TestWorlds.withFloor(20), AT.func_177977_b(), BlockRegistry.tnt), 200, r -> {
                    // The same count as with the vanilla TNT, but the mod's primed TNT class is
                    // counted.
                    between(200, 201, r.count(PrimedTNTEntity.CustomEntity.class), "the mod TNT under it, primed 200 times");
                    assertEquals(0, r.alive(TNTEntity.class));
                }),
                row("dividing_tnt", 20, 0, r -> {
                    // one charge a column on the 10-block grid that finds ground: 5 x 5 on this floor
                    assertEquals(25, r.seen.stream().filter(e -> e instanceof PrimedDividingTNTEntity.CustomEntity
                            && ((PrimedDividingTNTEntity.CustomEntity) e).field_200606_g.name().startsWith("LEVEL1")).count());
                    // No TNT of any kind may still be alive, and the blasts left more than 1000
                    // holes.
                    assertEquals(0, r.alive(TNTEntity.class));
                    assertTrue(r.holes() > 1000, "craters");
                }),
                // on an unbreakable floor wide enough that nothing hops or is blown off it
                row("meteor_storm", () -> ground(Blocks.field_150357_h, 200, 63), 0, r -> assertEquals(12 * 13, r.count(LittleMeteorEntity.CustomEntity.class))),
                // its own and the leaping TNTs' blasts can fling it off any floor, so count against its bounces
                row("jumping_tnt", () -> ground(Blocks.field_150357_h, 300, 63), 0, r -> {
                    // bounces is read from the primed entity kept in the Run. That entity is still
                    // held even though it is no longer in seen.
                    int bounces = ((PrimedJumpingTNTEntity.CustomEntity) r.primed).bounces;
                    assertTrue(bounces >= 2, "bounced");
                    assertEquals(bounces - 1, r.count(PrimedLeapingTNTEntity.CustomEntity.class), "a leaping TNT on each landing after the first");
                }),
                row("multiplying_tnt", () -> ground(Blocks.field_150357_h, 200, 63), 1000, r -> {
                    // Each level splits into more children than the one before, 2, 4, 6 and 8: 2 +
                    // 8 + 48 + 384 = 442.
                    assertEquals(2 + 2 * 4 + 2 * 4 * 6 + 2 * 4 * 6 * 8, r.count(PrimedMultiplyingTNTEntity.CustomEntity.class));
                    assertEquals(0, r.alive(TNTEntity.class), "the last level went off on landing");
                }));
    }

    /**
     * Checks n falling blocks all carrying block, none still falling, and at least one landed as
     * that block between y 64 and 100.
     */
    static void fell(Run r, Block block, int n) {
        assertEquals(n, r.count(FallingBlockEntity.class));
        r.seen.stream().filter(e -> e instanceof FallingBlockEntity).forEach(e -> assertEquals(block, ((FallingBlockEntity) e).func_195054_l().func_177230_c()));
        assertEquals(0, r.alive(FallingBlockEntity.class), "all landed");
        assertTrue(r.blocks(block, new BlockPos(-20, 64, -20), new BlockPos(20, 100, 20)) > 0, "landed as blocks");
    }

    /**
     * Named by block name only, so the three custom_firework rows show the same name and are told
     * apart by their order.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("tnts")
    void lightingTheBlockSpawnsWhatTheTntSays(String name, Supplier<ServerWorld> world, int extraTicks, Consumer<Run> check) {
        check.accept(ignite(world.get(), block(name), null, extraTicks));
    }

    /**
     * The registry must resolve primed_grande_finale to the same entity type object.
     */
    @Test
    void grandeFinaleIsRegisteredAndEndsInTntAndConcrete() {
        assertEquals(PrimedGrandeFinaleEntity.entity, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("luckytntmod", "primed_grande_finale")));
        // The show needs more than 40 fireworks of the four kinds, exactly 300 primed TNTs and at
        // least 500 falling blocks, and no TNT may be left alive.
        Run r = ignite(TestWorlds.withFloor(20), BlockRegistry.grande_finale, null, 100);
        assertTrue(r.count(PrimedRainbowFireworkEntity.CustomEntity.class) + r.count(PrimedSandFireworkEntity.CustomEntity.class)
                + r.count(PrimedGravelFireworkEntity.CustomEntity.class) + r.count(PrimedFireworkCircleEntity.CustomEntity.class) > 40, "the show");
        assertEquals(300, r.count(PrimedTNTEntity.CustomEntity.class));
        assertTrue(r.count(FallingBlockEntity.class) >= 500);
        assertEquals(0, r.alive(TNTEntity.class));
    }

    @Test
    void supernovaClearsItsSphereOneSliceATickAroundWhereItsFuseEnded() {
        ServerWorld world = TestWorlds.withFloor(20);
        // Built directly rather than lit from a block, so the fuse starts counting from the first
        // tick.
        Entity primed = new PrimedSupernovaEntity.CustomEntity(world, 0.5, 64, 0.5, null);
        world.func_217376_c(primed);
        // the fuse ends on tick 300 with the slice 150 blocks west; 150 ticks on, the slice through the TNT
        for (int t = 0; t < 450; t++)
            world.tick();
        // The Run here only gives access to holes() on this world; nothing is recorded in seen.
        Run r = new Run(world, primed);
        // 21 * 41 * 64: the 21 rows from x -20 to 0 are cleared, the west half and the middle row.
        assertEquals(21 * 41 * 64, r.holes(), "the floor's west half and middle row cleared");
        // Slices go from 150 west to 150 east, one a tick, 301 in all. The last one falls on tick
        // 600, within the 601 ticks run in total.
        for (int t = 0; t < 151; t++)
            world.tick();
        assertFalse(primed.func_70089_S(), "gone after the last slice");
        assertEquals(41 * 41 * 64, r.holes());
        // It is still at y 64 after clearing everything under it, and made exactly one blast in
        // the whole run.
        assertEquals(64, primed.func_226278_cu_(), 0.01, "it held still over the hole it made");
        assertEquals(1, TestWorlds.blasts(world));
    }

    @Test
    void customFireworkMadeWithoutABlockBurstsWithNothingToLaunch() {
        ServerWorld world = TestWorlds.withFloor(20);
        Entity firework = new PrimedCustomFireworkEntity.CustomEntity(PrimedCustomFireworkEntity.entity, world);
        firework.func_70107_b(0.5, 64, 0.5);
        world.func_217376_c(firework);
        Run r = run(world, firework, TestWorlds.entities(world), 0);
        // With no block given, the firework must produce neither falling blocks nor TNTs.
        assertEquals(0, r.count(FallingBlockEntity.class) + r.count(TNTEntity.class));
    }

    @Test
    void multiplyingTntOnItsThirdLevelOnlySplitsWhenItsFuseEndsOnTheGround() {
        ServerWorld world = TestWorlds.withFloor(10);
        // Built at level 3 with no velocity and a fuse of 2, so its fuse ends while it sits on the
        // floor.
        PrimedMultiplyingTNTEntity.CustomEntity tnt = new PrimedMultiplyingTNTEntity.CustomEntity(world, 0.5, 64, 0.5, null, 3);
        tnt.func_213293_j(0, 0, 0);
        tnt.field_70516_a = 2;
        world.func_217376_c(tnt);
        // Ticks until the TNT is gone.
        TestWorlds.tickUntilGone(world, tnt, 2);
        // 8 children appear, the same factor of 8 as the last level of the full run.
        assertEquals(8, TestWorlds.entities(world).stream().filter(e -> e instanceof PrimedMultiplyingTNTEntity.CustomEntity).count());
        // 21 * 21 * 64 = 28224: the stone of withFloor(10) is all still there, so splitting caused
        // no blast.
        assertEquals(21 * 21 * 64, TestWorlds.count(world, Blocks.field_150348_b, new BlockPos(-10, 0, -10), new BlockPos(10, 63, 10)), "no blast yet");
    }

    @Test
    void lightningStormStrikesTheGroundThenWhatStandsUnderOpenSky() {
        // One stone layer at y 63 over a 153 x 153 area, so both players at about 74 blocks out
        // stand on stone.
        ServerWorld world = ground(Blocks.field_150348_b, 76, 63);
        // players that take no damage, at the rim where the storm's random bolts (and their fire) are rare
        ServerPlayerEntity open = new ServerPlayerEntity(world, "open"), roofed = new ServerPlayerEntity(world, "roofed");
        open.field_71075_bZ.field_75102_a = roofed.field_71075_bZ.field_75102_a = true;
        open.func_70107_b(74.5, 64, 74.5);
        roofed.func_70107_b(-73.5, 64, -73.5);
        // A single stone block at y 67 over the roofed player covers it from above; the open
        // player has nothing over it.
        with(world, new BlockPos(-74, 67, -74), Blocks.field_150348_b);
        world.func_217376_c(open);
        world.func_217376_c(roofed);
        Entity storm = new PrimedLightningStormEntity.CustomEntity(world, 0.5, 64, 0.5, null);
        world.func_217376_c(storm);
        Run r = run(world, storm, TestWorlds.entities(world), 0);
        // At least 11 * 120 = 1320 bolts.
        assertTrue(r.count(LightningBoltEntity.class) >= 11 * 120, "11 bolts a tick for 120 ticks");
        assertTrue(struck(r, open));
        assertFalse(struck(r, roofed));
    }

    /**
     * A bolt counts as striking an entity only when it has exactly the same x and z.
     */
    static boolean struck(Run r, Entity e) {
        return r.seen.stream().anyMatch(b -> b instanceof LightningBoltEntity && b.func_226277_ct_() == e.func_226277_ct_() && b.func_226281_cx_() == e.func_226281_cx_());
    }

    @Test
    void turretShootsDynamiteAtEveryPlayerButTheOneWhoLitIt() {
        ServerWorld world = TestWorlds.withFloor(20);
        ServerPlayerEntity igniter = new ServerPlayerEntity(world, "igniter"), target = new ServerPlayerEntity(world, "target");
        // The igniter stands 18 blocks east and the target 13 blocks west.
        igniter.func_70107_b(18.5, 64, 0.5);
        target.func_70107_b(-12.5, 64, 0.5);
        world.func_217376_c(igniter);
        world.func_217376_c(target);
        Run r = ignite(world, BlockRegistry.turret_tnt, igniter, 0);
        // one a tick for the last 200 ticks, fewer only if the blasts killed the target first
        if (target.func_70089_S())
            assertEquals(200, r.count(DynamiteItem.ArrowCustomEntity.class), "one a tick for the last 200 ticks");
        else
            between(1, 200, r.count(DynamiteItem.ArrowCustomEntity.class), "shots while the target lived");
        // The target must have lost health; the igniter must still be at full health.
        assertTrue(target.func_110143_aJ() < target.func_110138_aP(), "the target was hit");
        assertEquals(igniter.func_110138_aP(), igniter.func_110143_aJ());
    }

    /**
     * Three items that are thrown and one block item that can only be dropped. TestWorlds.load()
     * runs first because Blocks and DynamiteItem are read while the rows are built.
     */
    static Stream<Arguments> fireworkItems() {
        TestWorlds.load();
        Item stoneItem = Blocks.field_150348_b.func_199767_j();
        return Stream.of(
                Arguments.of(new SnowballItem(new Item.Properties()), SnowballEntity.class),
                Arguments.of(new FireChargeItem(new Item.Properties()), FireballEntity.class),
                Arguments.of(DynamiteItem.block, DynamiteItem.ArrowCustomEntity.class),
                Arguments.of(stoneItem, ItemEntity.class));
    }

    /** A player lighting a block with the given item in the off hand. */
    static ServerPlayerEntity holding(ServerWorld world, Item offHand) {
        // The player is never added to the world; it only lends its off hand to the ignition.
        ServerPlayerEntity player = new ServerPlayerEntity(world, "p");
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(offHand));
        return player;
    }

    /** The item firework uses the lighter's off-hand item 301 times: thrown by a fake player, spawned as its entity, or dropped. */
    @ParameterizedTest(name = "{1}")
    @MethodSource("fireworkItems")
    void itemFireworkMultipliesItsItem(Item item, Class<?> kind) {
        ServerWorld world = TestWorlds.withFloor(20);
        // The player holding the item is passed as the igniter, and the firework reads the item
        // from its off hand.
        Run r = ignite(world, BlockRegistry.item_firework, holding(world, item), 0);
        Entity firework = r.primed;
        // Dropped items are checked for carrying the same item, thrown ones for their launch, and
        // fireballs only for their count.
        assertEquals(301, r.count(kind));
        if (kind == ItemEntity.class)
            r.seen.forEach(e -> assertEquals(item, ((ItemEntity) e).func_92059_d().func_77973_b()));
        else if (kind != FireballEntity.class)
            // thrown things are gathered at the blast point and flung out
            r.seen.forEach(e -> {
                // Each thrown entity starts at exactly the firework's y and has non-zero velocity.
                assertEquals(firework.func_226278_cu_(), e.func_226278_cu_(), 1e-9);
                assertTrue(e.func_213322_ci().func_72433_c() > 0);
            });
    }

    @Test
    void entityFireworkSpawns301ResistantMobsOfItsType() {
        // With no igniter, and so no item, the entity firework spawns pigs.
        Run pigs = ignite(TestWorlds.withFloor(20), BlockRegistry.entity_firework, null, 0);
        ServerWorld world = TestWorlds.withFloor(20);
        // A spawn egg in the off hand picks the mob type, here the one for cows.
        Run cows = ignite(world, BlockRegistry.entity_firework,
                holding(world, new SpawnEggItem(EntityType.field_200796_j, 0, 0, new Item.Properties())), 0);
        assertEquals(301, pigs.count(PigEntity.class));
        assertEquals(301, cows.count(CowEntity.class));
        // Every cow seen must carry the checked effect, with func_76458_c returning 10.
        cows.seen.forEach(e -> assertEquals(10, ((LivingEntity) e).func_70660_b(Effects.field_76429_m).func_76458_c()));
    }
}

/*
 * Checks the mod's custom mobs in small worlds built by TestWorlds. One parameterized case reads
 * each type's starting health, speed and damage. The scenario tests place entities with the shared
 * spawn, player and item helpers, tick the world a bounded number of times, then inspect what
 * appeared, who targets whom and what the mob's persistent data holds. Several tests write the
 * "cooldown" or "sucktime" keys of that data directly, so the abilities those keys gate either
 * start at once or stay held off. TechnobladePigBreedingTest reuses the package-level static
 * helpers.
 */
package net.mcreator.luckytntmod.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.AngryMinerEntity;
import net.mcreator.luckytntmod.entity.ChicxulubEntity;
import net.mcreator.luckytntmod.entity.EvilLeKoopaEntity;
import net.mcreator.luckytntmod.entity.LeKoopaEntity;
import net.mcreator.luckytntmod.entity.LittleMeteorEntity;
import net.mcreator.luckytntmod.entity.MeteorEntity;
import net.mcreator.luckytntmod.entity.MiniMeteorEntity;
import net.mcreator.luckytntmod.entity.PrimedAttackingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedFlatTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedZombieApocalypseEntity;
import net.mcreator.luckytntmod.entity.TechnobladePigEntity;
import net.mcreator.luckytntmod.entity.VredefortEntity;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

/** The mod's mobs: attributes from their own handlers, the miner's dynamite, LeKoopa's antics, the evil LeKoopa and the Technoblade pig. */
class MobsTest {
    /**
     * Hands the coordinates to the entity before adding it to the world, and returns it with its
     * own type so callers keep the subclass without a cast. A y of 64 stands on top of the floors
     * these tests use, which fill y 0 to 63.
     */
    static <T extends Entity> T spawn(ServerWorld world, T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * Every player made here has the same name "p" and stands at y 64; only x and z vary between
     * callers.
     */
    static ServerPlayerEntity player(ServerWorld world, double x, double z) {
        return spawn(world, new ServerPlayerEntity(world, "p"), x, 64, z);
    }

    /**
     * Builds a one-item stack entity at y 64. The vacuum test later asserts that the far item's z
     * is still exactly 30.5, so an item made here must not drift on its own between ticks.
     */
    static Entity item(ServerWorld world, double x, double z, Item item) {
        Entity e = spawn(world, new ItemEntity(world, x, 64, z, new ItemStack(item)), x, 64, z);
        e.func_213293_j(0, 0, 0);
        return e;
    }

    /**
     * Each row gives a type, then health, speed and damage in the order of the test's parameters.
     * The five meteor types share 1024 / 0.3 / 3; among the walking mobs only EvilLeKoopa has
     * non-zero damage.
     */
    static Stream<Arguments> attributes() {
        return Stream.of(Arguments.of(AngryMinerEntity.entity, 30, 0.3, 0), Arguments.of(LeKoopaEntity.entity, 200, 0.4, 0),
                Arguments.of(EvilLeKoopaEntity.entity, 400, 0.4, 3), Arguments.of(TechnobladePigEntity.entity, 10, 0.25, 0),
                Arguments.of(MeteorEntity.entity, 1024, 0.3, 3), Arguments.of(LittleMeteorEntity.entity, 1024, 0.3, 3),
                Arguments.of(MiniMeteorEntity.entity, 1024, 0.3, 3), Arguments.of(ChicxulubEntity.entity, 1024, 0.3, 3),
                Arguments.of(VredefortEntity.entity, 1024, 0.3, 3));
    }

    /**
     * The entity is built from its type but never added to a world, so only the values set at
     * creation are read. The ServerWorld with a null server and seed 1 serves only as the
     * constructor's world argument.
     */
    @ParameterizedTest
    @MethodSource("attributes")
    void eachMobSpawnsWithTheAttributesItsHandlerPut(EntityType<?> type, int health, double speed, double damage) {
        TestWorlds.load();
        LivingEntity mob = (LivingEntity) type.func_200721_a(new ServerWorld(null, 1L));
        // Health is compared exactly because every expected value is a whole number; speed and
        // damage are doubles and use a 1e-6 tolerance.
        assertEquals(health, mob.func_110143_aJ());
        assertEquals(speed, mob.func_233637_b_(Attributes.field_233821_d_), 1e-6);
        assertEquals(damage, mob.func_233637_b_(Attributes.field_233823_f_), 1e-6);
    }

    /**
     * The player stands 6 blocks east of the miner at the same height, close enough that the test
     * expects a throw within its tick budget.
     */
    @Test
    void angryMinerThrowsDynamiteAtAPlayerInRange() {
        ServerWorld world = TestWorlds.withFloor(12);
        ServerPlayerEntity target = player(world, 6.5, 0.5);
        Entity miner = spawn(world, new AngryMinerEntity.CustomEntity(AngryMinerEntity.entity, world), 0.5, 64, 0.5);
        // Ticks until the first dynamite entity exists, stopping after 200 ticks. A miner that
        // never throws then fails on assertNotNull instead of looping forever.
        for (int i = 0; i < 200 && TestWorlds.entities(world).stream().noneMatch(e -> e instanceof DynamiteItem.ArrowCustomEntity); i++)
            world.tick();
        DynamiteItem.ArrowCustomEntity dynamite = (DynamiteItem.ArrowCustomEntity) TestWorlds.entities(world).stream()
                .filter(e -> e instanceof DynamiteItem.ArrowCustomEntity).findFirst().orElse(null);
        assertNotNull(dynamite, "a dynamite was thrown");
        // The dynamite's recorded thrower must be this miner, and the miner's target must be the
        // player. Together these tie the throw to the targeting rather than to some other source.
        assertSame(miner, dynamite.func_234616_v_());
        assertSame(target, ((MobEntity) miner).func_70638_az());
    }

    /**
     * The near player is 3 blocks from the koopa and the far one 13 blocks, so the owner chosen at
     * spawn must be the near one.
     */
    @Test
    void leKoopaIsTamedByTheNearestPlayerAndFollowsIt() {
        ServerWorld world = TestWorlds.withFloor(16);
        ServerPlayerEntity near = player(world, 3.5, 0.5), far = player(world, -12.5, 0.5);
        LeKoopaEntity.CustomEntity koopa = spawn(world, new LeKoopaEntity.CustomEntity(LeKoopaEntity.entity, world), 0.5, 64, 0.5);
        // The koopa is set up through this spawn-time call with MOB_SUMMONED. The tamed flag, the
        // owner and the first cooldown are all asserted right after it, before any tick.
        koopa.func_213386_a(world, world.func_175649_E(koopa.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
        assertTrue(koopa.func_70909_n());
        assertSame(near, koopa.func_70902_q());
        assertTrue(koopa.getPersistentData().func_74769_h("cooldown") >= 70, "the spawn sets a first cooldown");
        // Moves the owner to x 12.0, 11.5 blocks from the koopa, so following can only be shown by
        // the koopa walking there.
        near.func_70107_b(12.0, 64, 0.5);
        // Keeps the smallest squared distance seen over 100 ticks, because the koopa may arrive
        // and then wander or overshoot. It is compared with 2.5 * 2.5 = 6.25, and the message
        // prints its square root.
        double closest = Double.MAX_VALUE;
        for (int i = 0; i < 100; i++) {
            world.tick();
            closest = Math.min(closest, koopa.func_70068_e(near));
        }
        assertTrue(closest < 2.5 * 2.5, "walked up to its owner: " + Math.sqrt(closest));
    }

    /**
     * The potato lies 10 blocks east and the sword 16 blocks south, both inside the 25-block
     * reach. The third item lies 30 blocks north, outside it; the 40-block floor holds all three.
     */
    @Test
    void leKoopaSucksUpItemsWithin25BlocksWhileItsVacuumRuns() {
        ServerWorld world = TestWorlds.withFloor(40);
        LeKoopaEntity.CustomEntity koopa = spawn(world, new LeKoopaEntity.CustomEntity(LeKoopaEntity.entity, world), 0.5, 64, 0.5);
        Entity potato = item(world, 10.5, 0.5, Items.field_151174_bG), sword = item(world, 0.5, -15.5, Items.field_151041_m);
        Entity farAway = item(world, 0.5, 30.5, Items.field_151041_m);
        // The ability test makes the same call with true before its long tick loop.
        koopa.func_94061_f(true);
        // The vacuum starts on a random roll (case 7); start it as that case does, with the rolls held off.
        koopa.getPersistentData().func_74780_a("sucktime", 60);
        koopa.getPersistentData().func_74780_a("cooldown", 1000);
        for (int i = 0; i < 40; i++)
            world.tick();
        // After 40 ticks both near items must be gone. The messages only tell apart the food that
        // is eaten from the other item that is sucked up.
        assertFalse(potato.func_70089_S(), "eaten");
        assertFalse(sword.func_70089_S(), "sucked up");
        assertTrue(farAway.func_70089_S());
        // The exact z check, within 1e-9, shows the far item was not pulled at all, not merely
        // pulled less.
        assertEquals(30.5, farAway.func_226281_cx_(), 1e-9, "25 blocks or more away is not pulled");
    }

    /**
     * The player stands one block from the koopa, within melee reach from the start.
     */
    @Test
    void evilLeKoopaHitsThePlayerInReach() {
        ServerWorld world = TestWorlds.withFloor(8);
        ServerPlayerEntity target = player(world, 1.5, 0.5);
        EvilLeKoopaEntity.CustomEntity koopa = spawn(world, new EvilLeKoopaEntity.CustomEntity(EvilLeKoopaEntity.entity, world), 0.5, 64, 0.5);
        // A cooldown of 100000 keeps the random abilities from firing during the test, so the only
        // thing that can hurt the player is the melee hit.
        koopa.getPersistentData().func_74780_a("cooldown", 100000);
        // The loop stops on the first tick the player's health drops below its maximum, so the
        // check below sees exactly one hit.
        for (int i = 0; i < 100 && target.func_110143_aJ() == target.func_110138_aP(); i++)
            world.tick();
        assertSame(target, koopa.func_70638_az());
        // One hit takes exactly 3 health, the attack damage given in the attribute row for this
        // type.
        assertEquals(target.func_110138_aP() - 3, target.func_110143_aJ(), 1e-4, "attack damage 3");
    }

    /** The evil LeKoopa's random abilities: each sets its own cooldown and does its own thing; all seven show up in time. */
    @Test
    void evilLeKoopaUsesEachOfItsAbilities() {
        ServerWorld world = TestWorlds.withFloor(8);
        EvilLeKoopaEntity.CustomEntity koopa = spawn(world, new EvilLeKoopaEntity.CustomEntity(EvilLeKoopaEntity.entity, world), 0.5, 64, 0.5);
        koopa.func_94061_f(true);
        Map<String, Integer> seen = new HashMap<>();
        VillagerEntity villager = null;
        // Runs until all seven outcomes have been seen or 100000 ticks pass. The villager 5 blocks
        // away is respawned after each ability, so the villager-killing ability always has a
        // victim to show up on.
        for (int tick = 0; tick < 100000 && seen.size() < 7; tick++) {
            if (villager == null)
                villager = spawn(world, new VillagerEntity(EntityType.field_200756_av, world), 5.5, 64, 0.5);
            // The entity lists before and after one tick are diffed, so added holds only what this
            // tick spawned.
            List<Entity> before = TestWorlds.entities(world);
            world.tick();
            int cooldown = (int) koopa.getPersistentData().func_74769_h("cooldown");
            List<Entity> added = TestWorlds.entities(world);
            added.removeAll(before);
            // A dead villager is checked first and wins even if entities were added on that tick.
            // Exactly 20 new villagers names the spawning ability; one new entity is named by its
            // class. Nothing new gives null. Any other mix becomes a "?" key that can never equal
            // the expected map.
            String what = !villager.func_70089_S() ? "kill villagers"
                    : added.stream().filter(e -> e instanceof VillagerEntity).count() == 20 ? "20 villagers"
                    : added.size() == 1 ? added.get(0).getClass().getName() : added.isEmpty() ? null : "?" + added;
            // A quiet tick must leave the cooldown at 0. Since the cooldown is reset to 0 after
            // every ability, this shows the koopa never sets a cooldown without also doing
            // something.
            if (what == null) {
                assertEquals(0, cooldown);
                continue;
            }
            // Records the cooldown the ability just set. A repeated ability overwrites its earlier
            // entry, so only its latest cooldown is compared.
            seen.put(what, cooldown);
            // Clears everything but the koopa and drops the villager reference, so the next pass
            // spawns a fresh one. The extra tick lets the removals take effect before the next
            // before-snapshot, and zeroing the cooldown lets the next ability roll at once.
            for (Entity e : TestWorlds.entities(world))
                if (e != koopa)
                    e.func_70106_y();
            villager = null;
            world.tick();
            koopa.getPersistentData().func_74780_a("cooldown", 0);
        }
        // The cooldowns range from 40 ticks for the attacking TNT to 80 for the plain primed TNT.
        Map<String, Integer> expected = new HashMap<>();
        expected.put("20 villagers", 70);
        expected.put("kill villagers", 50);
        expected.put(PrimedAttackingTNTEntity.CustomEntity.class.getName(), 40);
        expected.put(PrimedZombieApocalypseEntity.CustomEntity.class.getName(), 70);
        expected.put(PrimedFlatTNTEntity.CustomEntity.class.getName(), 60);
        expected.put(PrimedTNTEntity.CustomEntity.class.getName(), 80);
        expected.put(PrimedTNTFireworkEntity.CustomEntity.class.getName(), 60);
        assertEquals(expected, seen);
    }

    /**
     * One tick with no name must leave the plain pig. After naming, a single tick must replace it.
     */
    @Test
    void namingAPigTechnobladeTurnsItIntoTheTechnobladePigAndRenamingTurnsItBack() {
        ServerWorld world = TestWorlds.withFloor(4);
        PigEntity pig = spawn(world, new PigEntity(EntityType.field_200784_X, world), 0.5, 64, 0.5);
        world.tick();
        assertTrue(pig.func_70089_S(), "an unnamed pig stays");
        pig.func_200203_b(new StringTextComponent("Technoblade"));
        world.tick();
        assertFalse(pig.func_70089_S());
        List<Entity> all = TestWorlds.entities(world);
        // After the swap the world lists exactly one entity: the Technoblade pig carrying the same
        // name and standing at the pig's x of 0.5.
        assertEquals(1, all.size());
        TechnobladePigEntity.CustomEntity techno = (TechnobladePigEntity.CustomEntity) all.get(0);
        assertEquals("Technoblade", techno.func_200201_e().func_150261_e());
        assertEquals(0.5, techno.func_226277_ct_(), 0.01);
        world.tick();
        assertTrue(techno.func_70089_S(), "keeps its form while it keeps the name");
        // Renaming to anything else swaps back. The class check is exact, so a PigEntity subclass
        // such as the Technoblade pig would fail it.
        techno.func_200203_b(new StringTextComponent("Pig"));
        world.tick();
        all = TestWorlds.entities(world);
        assertEquals(1, all.size());
        assertEquals(PigEntity.class, all.get(0).getClass());
        assertEquals("Pig", all.get(0).func_200201_e().func_150261_e());
    }

    @Test
    void technobladePigDropsAPigsLoot() {
        TestWorlds.load();
        // Unlike the other tests, this world is built with a MinecraftServer behind it rather than
        // from TestWorlds.withFloor.
        ServerWorld world = new ServerWorld(new MinecraftServer(), 1L);
        Entity techno = spawn(world, new TechnobladePigEntity.CustomEntity(TechnobladePigEntity.entity, world), 0.5, 64, 0.5);
        techno.func_70097_a(DamageSource.field_76380_i, 100);
        // The drops are every listed entity except the pig itself. Each must be a porkchop item,
        // and there must be at least one.
        List<Entity> drops = TestWorlds.entities(world);
        drops.remove(techno);
        assertFalse(techno.func_70089_S());
        assertFalse(drops.isEmpty());
        for (Entity e : drops)
            assertEquals("minecraft:porkchop", ((ItemEntity) e).func_92059_d().func_77973_b().getRegistryName().toString());
    }
}

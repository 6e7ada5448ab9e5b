/*
 * Runs the disasters driven by the world tick on small test worlds: a player stands on a stone
 * floor, disaster blocks are lit through TestWorlds.ignite, and the WorldVariables timers are read
 * and set directly. The tick helper diffs the entity sets by identity to find what each tick
 * spawned. The tests cover the doomsday rain, a timer ending, the toxic clouds, the clearer, the
 * ice age and its freeze counters, the /ltmdisaster command and the creative exemption. Tests that
 * replace Minecraft's client player put the previous one back afterwards.
 */
package net.mcreator.luckytntmod.disasters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import Custom.blocks.BlockRegistry;
import net.mcreator.luckytntmod.LuckytntmodModVariables.WorldVariables;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.LittleMeteorEntity;
import net.mcreator.luckytntmod.entity.MiniMeteorEntity;
import net.mcreator.luckytntmod.entity.ToxicCloudEntity;
import net.mcreator.luckytntmod.item.HailstoneItem;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SChunkDataPacket;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

/** The disasters run by the world tick: doomsday, toxic clouds, the clearer and the ice age. */
class DisastersTest {
    /** A world with a one-block stone floor at y 63 over the given half-width, and a player on it at 0,64,0. */
    private static ServerPlayerEntity playerOnFloor(int halfWidth) {
        // withFloor(0) leaves only a 1x1 stone column at 0, 0; the loop then lays the y 63 layer.
        // Worked example: halfWidth 2 gives 5 * 5 = 25 blocks.
        ServerWorld world = TestWorlds.withFloor(0);
        for (int x = -halfWidth; x <= halfWidth; x++)
            for (int z = -halfWidth; z <= halfWidth; z++)
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
        ServerPlayerEntity player = new ServerPlayerEntity(world, "p");
        player.func_70107_b(0.5, 64, 0.5);
        world.func_217376_c(player);
        return player;
    }

    /** Ticks once and returns the entities that joined the world during the tick. */
    private static List<Entity> tick(ServerWorld world) {
        // Membership is by identity, so only entity objects that did not exist before the tick are
        // counted as new.
        Set<Entity> before = Collections.newSetFromMap(new IdentityHashMap<Entity, Boolean>());
        before.addAll(TestWorlds.entities(world));
        world.tick();
        List<Entity> added = new ArrayList<>();
        for (Entity e : TestWorlds.entities(world))
            if (!before.contains(e))
                added.add(e);
        return added;
    }

    private static boolean near(Entity e, Entity player, double dxz, double dyMin, double dyMax) {
        double dy = e.func_226278_cu_() - player.func_226278_cu_();
        // x and z are checked separately against dxz, which gives a square, not a circle; dy must
        // lie in [dyMin, dyMax] inclusive. Worked example: near(e, player, 100, 30, 90) accepts up
        // to 100 away on each axis and 30 to 90 above the player.
        return Math.abs(e.func_226277_ct_() - player.func_226277_ct_()) < dxz && Math.abs(e.func_226281_cx_() - player.func_226281_cx_()) < dxz
                && dy >= dyMin && dy <= dyMax;
    }

    @Test
    void doomsdayBlockRainsHailMeteorsAndLightningAroundThePlayer() {
        ServerPlayerEntity player = playerOnFloor(200);
        ServerWorld world = player.func_71121_q();
        // Lighting the doomsday block spawns no entities; it sets the timer to 6000.
        assertTrue(TestWorlds.ignite(world, BlockRegistry.doomsday, new BlockPos(3, 64, 3)).isEmpty());
        assertEquals(6000, WorldVariables.get(world).DoomsdayTime);

        List<Entity> first = tick(world);
        assertEquals(5999, WorldVariables.get(world).DoomsdayTime);
        int hail = 0;
        for (Entity e : first)
            if (e instanceof HailstoneItem.ArrowCustomEntity && near(e, player, 100, 30, 90))
                hail++;
        // The first tick must rain exactly six hailstones, 30 to 90 blocks above the player.
        assertEquals(6, hail);

        boolean little = false, mini = false;
        BlockPos bolt = null;
        // Starts at 1 to count the first tick already taken, so the timer must equal 6000 - ticks
        // at the end.
        int ticks = 1;
        while (!(little && mini && bolt != null) && ticks < 2000) {
            ticks++;
            for (Entity e : tick(world)) {
                if (e instanceof LittleMeteorEntity.CustomEntity || e instanceof MiniMeteorEntity.CustomEntity) {
                    assertTrue(near(e, player, 200, 200, 200));
                    little |= e instanceof LittleMeteorEntity.CustomEntity;
                    mini |= e instanceof MiniMeteorEntity.CustomEntity;
                    // Meteors are removed as soon as they are seen, so they never land.
                    e.func_70106_y(); // keep the world light: meteors are tested on their own
                } else if (e instanceof LightningBoltEntity) {
                    bolt = e.func_233580_cy_();
                    assertFalse(world.func_180495_p(bolt.func_177977_b()).func_196958_f(), "struck on top of a block");
                } else if (!(e instanceof HailstoneItem.ArrowCustomEntity))
                    e.func_70106_y();
            }
        }
        assertTrue(little && mini && bolt != null, "little " + little + " mini " + mini + " bolt " + bolt);
        assertEquals(6000 - ticks, WorldVariables.get(world).DoomsdayTime);
    }

    @Test
    void aTimerAtOneRunsOutWithoutEffects() {
        ServerPlayerEntity player = playerOnFloor(2);
        ServerWorld world = player.func_71121_q();
        WorldVariables.get(world).DoomsdayTime = 1;
        // A timer at 1 ticks down to 0 and spawns nothing, so the last tick does not rain.
        assertTrue(tick(world).isEmpty());
        assertEquals(0, WorldVariables.get(world).DoomsdayTime);
    }

    @Test
    void toxicCloudsBlockSpawnsCloudsNearThePlayer() {
        ServerPlayerEntity player = playerOnFloor(2);
        ServerWorld world = player.func_71121_q();
        // A doomsday timer of 50 is set first to prove that lighting the toxic clouds block leaves
        // it alone. It is then zeroed so that only clouds spawn.
        WorldVariables.get(world).DoomsdayTime = 50;
        TestWorlds.ignite(world, BlockRegistry.toxic_clouds, new BlockPos(1, 64, 1));
        assertEquals(6000, WorldVariables.get(world).ToxicCloudsTime);
        assertEquals(50, WorldVariables.get(world).DoomsdayTime, "the other timer is left as it was");
        WorldVariables.get(world).DoomsdayTime = 0;

        Entity cloud = null;
        // Allows up to 5000 ticks for the first cloud.
        for (int i = 0; i < 5000 && cloud == null; i++)
            for (Entity e : tick(world))
                if (e instanceof ToxicCloudEntity.CustomEntity)
                    cloud = e;
        assertNotNull(cloud);
        assertTrue(near(cloud, player, 100, -50, 50));
        // The cloud's block position must fail func_200132_m.
        assertFalse(world.func_180495_p(cloud.func_233580_cy_()).func_200132_m());
    }

    @Test
    void disasterClearerEndsEveryDisaster() {
        ServerPlayerEntity player = playerOnFloor(2);
        ServerWorld world = player.func_71121_q();
        WorldVariables vars = WorldVariables.get(world);
        // All three timers are set to 500, and lighting the clearer must bring each one to 0.
        vars.DoomsdayTime = 500;
        vars.ToxicCloudsTime = 500;
        vars.IceAgeTime = 500;
        TestWorlds.ignite(world, BlockRegistry.disaster_clearer, new BlockPos(1, 64, 1));
        assertEquals(0, vars.DoomsdayTime);
        assertEquals(0, vars.ToxicCloudsTime);
        assertEquals(0, vars.IceAgeTime);
    }

    @Test
    void iceAgeTurnsBiomesSnowyAndFreezesLivingThingsInTheDark() {
        // Floor half-width 40: the pigs stand at x 20.5 and -20.5, and x 40 is used as a point
        // outside the changed biomes.
        ServerPlayerEntity player = playerOnFloor(40);
        ServerWorld world = player.func_71121_q();
        PigEntity dark = new PigEntity(EntityType.field_200784_X, world);
        dark.func_70107_b(20.5, 64, 0.5);
        world.func_217376_c(dark);
        PigEntity lit = new PigEntity(EntityType.field_200784_X, world);
        lit.func_70107_b(-20.5, 64, 0.5);
        world.func_217376_c(lit);
        // A block is placed beside the lit pig, and the test message ties the thaw to block light
        // above 11.
        world.func_180501_a(new BlockPos(-21, 64, 1), Blocks.field_150478_aa.func_176223_P(), 3);
        lit.getPersistentData().func_74768_a("freezeTime", 7);
        dark.getPersistentData().func_74768_a("freezeTime", 1218);
        // A timer of 3 gives two running ticks; the third tick ends it.
        WorldVariables.get(world).IceAgeTime = 3;
        ClientPlayerEntity before = Minecraft.func_71410_x().field_71439_g;
        Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity(Minecraft.func_71410_x(), player);
        try {
            iceAge(world, player, dark, lit);
        } finally {
            Minecraft.func_71410_x().field_71439_g = before;
        }
    }

    private static void iceAge(ServerWorld world, ServerPlayerEntity player, PigEntity dark, PigEntity lit) {
        world.tick();
        world.tick();
        // Nine sample points, at -16, 0 and 16 on both axes, must be snowy_taiga, while 40, 64, 0
        // must remain plains.
        for (int dx = -16; dx <= 16; dx += 16)
            for (int dz = -16; dz <= 16; dz += 16)
                assertEquals("minecraft:snowy_taiga", world.func_226691_t_(new BlockPos(dx, 64, dz)).getRegistryName().toString());
        assertEquals("minecraft:plains", world.func_226691_t_(new BlockPos(40, 64, 0)).getRegistryName().toString());
        // The player's first sent packet must be chunk data.
        assertTrue(player.field_71135_a.field_147371_a.sentPackets.get(0) instanceof SChunkDataPacket);

        // Two ticks from 0 give the player a count of 2, on both the server and the client copy.
        assertEquals(2, player.getPersistentData().func_74762_e("freezeTime"));
        assertEquals(2, Minecraft.func_71410_x().field_71439_g.getPersistentData().func_74762_e("freezeTime"));
        assertTrue(player.func_70644_a(Effects.field_76421_d));
        assertEquals(0, lit.getPersistentData().func_74762_e("freezeTime"), "block light above 11 thaws");
        // The dark pig goes from 1218 to 1220, one per tick.
        assertEquals(1220, dark.getPersistentData().func_74762_e("freezeTime"));
        assertTrue(dark.func_110143_aJ() < dark.func_110138_aP(), "freeze damage at 1220");

        world.tick(); // the timer runs out: the player is thawed and told, the pig keeps its count
        assertEquals(0, WorldVariables.get(world).IceAgeTime);
        assertEquals(0, player.getPersistentData().func_74762_e("freezeTime"));
        assertEquals(0, Minecraft.func_71410_x().field_71439_g.getPersistentData().func_74762_e("freezeTime"));
        assertEquals(1220, dark.getPersistentData().func_74762_e("freezeTime"));
    }

    @Test
    void ltmdisasterCommandStartsReportsAndEndsTheIceAge() {
        TestWorlds.load();
        MinecraftServer server = new MinecraftServer();
        ServerWorld world = new ServerWorld(server, 1L);
        world.func_180501_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P(), 2);
        ServerPlayerEntity player = new ServerPlayerEntity(world, "p");
        player.func_70107_b(0.5, 64, 0.5);
        world.func_217376_c(player);
        CommandSource source = new CommandSource(player, new Vector3d(0.5, 64, 0.5), Vector2f.field_189974_a, world, 4, "p",
                new StringTextComponent("p"), server, player);
        Commands commands = server.func_195571_aL();
        WorldVariables vars = WorldVariables.get(world);

        ClientPlayerEntity before = Minecraft.func_71410_x().field_71439_g;
        Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity(Minecraft.func_71410_x(), player);
        // Permission level 4 is set in the source, and the command must return 1.
        assertEquals(1, commands.func_197059_a(source, "/ltmdisaster ice_age"));
        Minecraft.func_71410_x().field_71439_g = before;
        assertEquals(6000, WorldVariables.getClientSide().IceAgeTime, "synced to the client");
        world.tick();
        assertEquals("minecraft:snowy_taiga", world.func_226691_t_(new BlockPos(0, 64, 0)).getRegistryName().toString());
        // One tick of the new ice age gives the player a count of 1.
        assertEquals(1, player.getPersistentData().func_74762_e("freezeTime"));

        // An unknown disaster returns 0 and changes no timer.
        assertEquals(0, commands.func_197059_a(source, "ltmdisaster volcano"), "refused");
        assertEquals(5999, vars.IceAgeTime);
        assertEquals(0, vars.DoomsdayTime + vars.ToxicCloudsTime);
        commands.func_197059_a(source, "ltmdisaster");
        // The report lists all three timers in ticks.
        assertEquals("Doomsday: 0 ticks, toxic clouds: 0 ticks, ice age: 5999 ticks", player.chat.get(0).getString());

        commands.func_197059_a(source, "ltmdisaster clear");
        assertEquals(0, vars.IceAgeTime);
        world.tick();
        // After clear, the next tick resets the player's count to 0.
        assertEquals(0, player.getPersistentData().func_74762_e("freezeTime"), "the ice age is over");
    }

    @Test
    void creativePlayersDoNotFreeze() {
        ServerPlayerEntity player = playerOnFloor(2);
        ServerWorld world = player.func_71121_q();
        player.setGameMode(true, false);
        // A count of 5 is seeded; after one tick with the ice age running, it is 0 and the effect
        // is absent.
        player.getPersistentData().func_74768_a("freezeTime", 5);
        WorldVariables.get(world).IceAgeTime = 10;
        world.tick();
        assertEquals(0, player.getPersistentData().func_74762_e("freezeTime"));
        assertFalse(player.func_70644_a(Effects.field_76421_d));
    }
}

/*
 * Tests for TNT blocks that build templates or structures where they go off. Each test builds a
 * stone-floored ServerWorld and lights a TNT block at AT through detonate, which clears the block,
 * finds the one new TNTEntity and ticks until it is gone. The test then reads bare block ids at
 * offsets from that entity's final position, or counts the entities it left behind. The
 * structure-TNT tests choose the structure through the block state's STRUCTURE property and read
 * it back from the primed entity's persistent data under the key "structure".
 */
package net.mcreator.luckytntmod.structures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import Custom.blocks.BlockRegistry;
import Custom.blocks.state.LTMBlockStateProperties;
import Custom.blocks.state.StructureTNTStructure;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.PrimedStructureTNTEntity;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TNTBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.PillagerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

/** TNTs that build templates or structures where they go off. */
public class StructureTNTsTest {
    /**
     * One block above the floor's top layer (y 63), so every TNT placed here rests on the stone
     * floor.
     */
    private static final BlockPos AT = new BlockPos(0, 64, 0);

    /** A world on a server with a stone floor from y 60 to 63 within halfWidth of 0,0. */
    private static ServerWorld world(int halfWidth) {
        // Uses a fresh MinecraftServer; the atlantis test calls the two-argument overload with its
        // own server.
        return world(new MinecraftServer(), halfWidth);
    }

    private static ServerWorld world(MinecraftServer server, int halfWidth) {
        TestWorlds.load();
        ServerWorld world = new ServerWorld(server, 1L);
        BlockState stone = Blocks.field_150348_b.func_176223_P();
        // Both bounds are inclusive, so halfWidth 12 lays 25 by 25 columns and halfWidth 0 lays a
        // single column at 0,0.
        for (int x = -halfWidth; x <= halfWidth; x++)
            for (int z = -halfWidth; z <= halfWidth; z++)
                for (int y = 60; y < 64; y++)
                    world.func_180501_a(new BlockPos(x, y, z), stone, 2);
        return world;
    }

    /** Lights the state at AT as flint and steel would, ticks until the primed entity is gone and returns it. */
    private static Entity detonate(ServerWorld world, BlockState state, int maxTicks) {
        // Snapshot taken before placing, so only entities spawned by lighting survive the
        // removeAll below.
        List<Entity> before = TestWorlds.entities(world);
        world.func_180501_a(AT, state, 3);
        ((TNTBlock) state.func_177230_c()).catchFire(world.func_180495_p(AT), world, AT, null, null);
        // The block is replaced after lighting, so only the primed entity is left at AT.
        world.func_180501_a(AT, Blocks.field_150350_a.func_176223_P(), 11);
        List<Entity> spawned = TestWorlds.entities(world);
        spawned.removeAll(before);
        // Only TNT entities count, and exactly one must appear; the returned entity's position
        // after ticking is the origin the tests measure from.
        spawned.removeIf(e -> !(e instanceof TNTEntity));
        assertEquals(1, spawned.size(), "spawned " + spawned);
        TestWorlds.tickUntilGone(world, spawned.get(0), maxTicks);
        return spawned.get(0);
    }

    private static String id(World world, BlockPos pos) {
        Block b = world.func_180495_p(pos).func_177230_c();
        // Tests compare this against bare ids such as "oak_planks" or "stone".
        return b.getRegistryName().func_110623_a();
    }

    /** The block ids found in the box from a to b. */
    private static Set<String> ids(World world, BlockPos a, BlockPos b) {
        Set<String> found = new HashSet<>();
        // The box is inclusive; if a exceeds b on any axis the loops never run and the set is
        // empty, and repeated blocks collapse into one entry.
        for (int x = a.func_177958_n(); x <= b.func_177958_n(); x++)
            for (int y = a.func_177956_o(); y <= b.func_177956_o(); y++)
                for (int z = a.func_177952_p(); z <= b.func_177952_p(); z++)
                    found.add(id(world, new BlockPos(x, y, z)));
        return found;
    }

    /**
     * Each row names a static BlockRegistry field and a space-separated list of "dx,dy,dz=id"
     * cells, with offsets taken from the primed entity's final position.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            "woodhouse_tnt; 1,0,1=oak_planks 0,2,0=oak_log 1,2,0=oak_planks 3,1,0=air 3,2,0=air 3,2,3=air 3,5,3=spruce_planks",
            "cobblestone_house_tnt; 1,0,1=cobblestone 0,2,0=oak_log 1,2,0=cobblestone 3,1,0=air 3,2,3=air 3,5,3=oak_planks",
            "brickhouse_tnt; 1,0,1=stone_bricks 1,2,0=bricks 3,1,0=air 3,2,3=air 3,4,3=oak_planks",
            "mansion; 1,0,1=cobblestone 0,2,0=dark_oak_log 1,2,0=dark_oak_planks 6,1,0=air 6,6,5=air 6,4,5=dark_oak_planks 6,9,5=dark_oak_planks",
            "mankinds_mark; 0,0,0=smooth_stone 1,1,1=stone_bricks 3,13,3=stone_bricks 3,15,3=gold_block"})
    void templateTNTBuildsItsTemplateFromTheBlockItWentOffIn(String block, String cells) throws Exception {
        ServerWorld world = world(12);
        // Static field read by reflection with a null target; a name that is not a field throws
        // NoSuchFieldException and fails the row.
        Entity primed = detonate(world, ((Block) BlockRegistry.class.getField(block).get(null)).func_176223_P(), 100);
        BlockPos origin = primed.func_233580_cy_();
        // The origin must be at y 64, so dy 0 is the TNT's own layer and dy 0 cells sit on the
        // floor.
        assertEquals(AT.func_177956_o(), origin.func_177956_o());
        for (String cell : cells.split(" ")) {
            // Splitting on either comma or equals turns "3,5,3=spruce_planks" into 3, 5, 3 and
            // spruce_planks.
            String[] c = cell.split("[,=]");
            BlockPos p = origin.func_177982_a(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            assertEquals(c[3], id(world, p), block + " at offset " + cell);
        }
    }

    @Test
    void groveTurnsTheTopLayerWithinTwentyToGrassAndGrowsEverySortOfTree() {
        // A floor reaching 30 out, so the radius-20 boundary and the trees have ground beyond
        // them.
        ServerWorld world = world(30);
        detonate(world, BlockRegistry.grove_tnt.func_176223_P(), 100);
        // The lower layer (y 63) is one below the entity, so (-20, 63, 0) lies 20.02 away and stays stone.
        assertEquals("grass_block", id(world, new BlockPos(-19, 63, 0)));
        assertEquals("stone", id(world, new BlockPos(-20, 63, 0)));
        // Only the top layer changes; the layer below stays stone.
        assertEquals("stone", id(world, new BlockPos(0, 62, 0)));
        Set<String> found = ids(world, new BlockPos(-20, 63, -20), new BlockPos(26, 75, 26));
        // All six woods must show both a log and leaves somewhere in the searched box.
        for (String wood : new String[]{"oak", "birch", "spruce", "acacia", "dark_oak", "jungle"}) {
            assertTrue(found.contains(wood + "_log"), wood + " log in " + found);
            assertTrue(found.contains(wood + "_leaves"), wood + " leaves in " + found);
        }
    }

    @Test
    void bastionTNTLaysTheLavaBasinTwelveBackAndResolvesItsJigsaw() {
        ServerWorld world = world(16);
        Entity primed = detonate(world, BlockRegistry.bastion_tnt.func_176223_P(), 200);
        // The template's corner lies 12 back on x and z from the entity, so the offset (12, 1, 12)
        // below lands one block above the entity.
        BlockPos corner = primed.func_233580_cy_().func_177982_a(-12, 0, -12);
        assertEquals("blackstone", id(world, corner));
        assertEquals("lava", id(world, corner.func_177982_a(12, 1, 12)));
        assertEquals("polished_blackstone_bricks", id(world, corner.func_177982_a(0, 3, 0)));
        // The template's jigsaw block became its final state.
        assertEquals("polished_blackstone_bricks", id(world, corner.func_177982_a(12, 5, 0)));
    }

    @Test
    void pillagerOutpostTNTRaisesAWatchtowerOnTheGroundAndTwentyOnePillagersAroundIt() {
        ServerWorld world = world(50);
        Entity primed = detonate(world, BlockRegistry.pillager_outpost_tnt.func_176223_P(), 100);
        // The tower's corner is taken 7 back on x and z from the entity, at floor level y 64.
        BlockPos corner = new BlockPos(primed.func_226277_ct_() - 7, 64, primed.func_226281_cx_() - 7);
        assertEquals("dark_oak_log", id(world, corner.func_177982_a(4, 1, 4)));
        assertEquals("dark_oak_planks", id(world, corner.func_177982_a(7, 11, 7)));
        // Its jigsaw block at the floor's centre is cleared.
        assertEquals("air", id(world, corner.func_177982_a(7, 0, 7)));
        // Pillagers are counted over all entities in the world; exactly 21 must exist.
        int pillagers = 0;
        for (Entity e : TestWorlds.entities(world)) {
            if (!(e instanceof PillagerEntity)) continue;
            pillagers++;
            // Each stands on the first solid top found from above: the floor or a feature on it.
            assertTrue(e.func_226278_cu_() >= 64 && !"air".equals(id(world, e.func_233580_cy_().func_177977_b())), e.toString());
            double dx = Math.abs(e.func_226277_ct_() - primed.func_226277_ct_()), dz = Math.abs(e.func_226281_cx_() - primed.func_226281_cx_());
            // Both axis distances must lie in 15 up to 30, so pillagers stand in a square ring and
            // none fall in the inner 15 or past the floor edge at 50.
            assertTrue(dx >= 15 && dx < 30 && dz >= 15 && dz < 30, e.toString());
        }
        assertEquals(21, pillagers);
    }

    @Test
    void atlantisFloodsTheLandAndSinksRuinsWithLootIntoIt() {
        // Low ground at y 50 with a small platform at y 63 for the TNT, so the ruins land below the flood line,
        // on a dedicated server, which is not single player.
        ServerWorld world = world(new MinecraftServer() {
            @Override
            public boolean func_71264_H() {
                return false;
            }
        }, 0);
        // A second floor at y 50, 171 wide, under the single stone column that holds the TNT.
        BlockState stone = Blocks.field_150348_b.func_176223_P();
        for (int x = -85; x <= 85; x++)
            for (int z = -85; z <= 85; z++)
                world.func_180501_a(new BlockPos(x, 50, z), stone, 2);
        // The block beside the TNT column is expected to be sand afterwards, while the column's
        // own top stays stone.
        world.func_180501_a(new BlockPos(0, 63, 1), Blocks.field_150346_d.func_176223_P(), 2);
        detonate(world, BlockRegistry.atlantis.func_176223_P(), 300);
        assertTrue(world.func_72911_I());
        // flood line checked beyond the reach of a ruin that lands on the platform (9 wide at most)
        assertEquals("water", id(world, new BlockPos(20, 64, 20)));
        // Water must also reach y 30, far below the y 63 platform.
        assertEquals("water", id(world, new BlockPos(0, 30, 0)));
        // Water at y 64 with air at y 65 puts the flood's top at y 64.
        assertEquals("air", id(world, new BlockPos(20, 65, 20)));
        assertEquals("sand", id(world, new BlockPos(0, 63, 1)));
        assertEquals("stone", id(world, new BlockPos(0, 63, 0)));
        // The four layers just above the y 50 floor must hold both sandstone and a chest from the
        // sunken ruins.
        Set<String> found = ids(world, new BlockPos(-85, 51, -85), new BlockPos(85, 54, 85));
        assertTrue(found.contains("sandstone") && found.contains("chest"), found.toString());
        // No structure_block may remain anywhere within 60 of the centre.
        assertFalse(ids(world, new BlockPos(-60, 51, -60), new BlockPos(60, 54, 60)).contains("structure_block"));
    }

    // Each structure against the block it is plainly made of.
    @ParameterizedTest
    @CsvSource({"PILLAGER_OUTPOST, dark_oak_log", "MANSION, dark_oak_planks", "JUNGLE_PYRAMID, mossy_cobblestone",
            "DESERT_PYRAMID, sandstone", "STRONGHOLD, stone_bricks", "MONUMENT, prismarine_bricks", "FORTRESS, nether_bricks",
            "END_CITY, purpur_block", "BASTION, blackstone", "VILLAGE_PLAINS, oak_planks", "VILLAGE_DESERT, cut_sandstone",
            "VILLAGE_SAVANNA, acacia_planks", "VILLAGE_SNOWY, snow_block", "VILLAGE_TAIGA, spruce_planks"})
    void structureTNTBuildsTheStructureItsBlockNames(StructureTNTStructure structure, String madeOf) {
        ServerWorld world = world(40);
        // The enum value from the CSV row is set on the block state, so one block type builds each
        // structure.
        detonate(world, BlockRegistry.structure_tnt.func_176223_P().func_206870_a(LTMBlockStateProperties.STRUCTURE, structure), 250);
        // An 81 by 81 box from y 50 to 90 must contain the block named in the row.
        Set<String> found = ids(world, new BlockPos(-40, 50, -40), new BlockPos(40, 90, 40));
        assertTrue(found.contains(madeOf), structure + ": " + found);
    }

    @Test
    void structureTNTSetOffByABlastKeepsItsStructure() {
        ServerWorld world = world(4);
        // Placed without being lit; only the explosion below sets it off.
        world.func_180501_a(AT, BlockRegistry.structure_tnt.func_176223_P().func_206870_a(LTMBlockStateProperties.STRUCTURE,
                StructureTNTStructure.FORTRESS), 3);
        // The blast is centred one block east of AT's centre at (0.5, 64.5, 0.5), with power 3.
        Explosion blast = new Explosion(world, null, null, null, 1.5, 64.5, 0.5, 3f, false, Explosion.Mode.BREAK);
        blast.func_77278_a();
        blast.func_77279_a(true);
        List<Entity> primed = TestWorlds.entities(world);
        primed.removeIf(e -> !(e instanceof PrimedStructureTNTEntity.CustomEntity));
        // Exactly one primed structure TNT appears, and its data holds the structure as the
        // lower-case "fortress".
        assertEquals(1, primed.size());
        assertEquals("fortress", primed.get(0).getPersistentData().func_74779_i("structure"));
    }

    @Test
    void trackingClientLearnsTheStructureAndAnUnnamedOneBuildsNothing() {
        ServerWorld world = world(20);
        // A second world with a null server and its own seed stands in for the client side.
        ServerWorld client = new ServerWorld(null, 2L);
        BlockState state = BlockRegistry.structure_tnt.func_176223_P().func_206870_a(LTMBlockStateProperties.STRUCTURE, StructureTNTStructure.END_CITY);
        world.func_180501_a(AT, state, 3);
        ((TNTBlock) state.func_177230_c()).catchFire(state, world, AT, null, null);
        world.func_180501_a(AT, Blocks.field_150350_a.func_176223_P(), 11);
        // The last primed structure TNT found in the world is kept.
        Entity primed = null;
        for (Entity e : TestWorlds.entities(world))
            if (e instanceof PrimedStructureTNTEntity.CustomEntity) primed = e;
        // The copy is built with a null spawn message and given the primed entity's id, so the two
        // share one id.
        Entity copy = new PrimedStructureTNTEntity.CustomEntity((FMLPlayMessages.SpawnEntity) null, client);
        copy.func_145769_d(primed.func_145782_y());
        client.func_217376_c(copy);
        Minecraft mc = Minecraft.func_71410_x();
        World old = mc.field_71441_e;
        // The Minecraft instance's world is swapped to the client for one server tick and restored
        // in finally, so a failing tick cannot leave it swapped.
        mc.field_71441_e = client;
        try {
            world.tick();
        } finally {
            mc.field_71441_e = old;
        }
        // After that tick the copy holds the structure the server-side entity carries.
        assertEquals("end_city", copy.getPersistentData().func_74779_i("structure"));

        // Built with a null last argument, so this entity carries no structure.
        Entity bare = new PrimedStructureTNTEntity.CustomEntity(world, 0.5, 64, 0.5, null);
        world.func_217376_c(bare);
        primed.func_70106_y();
        TestWorlds.tickUntilGone(world, bare, 250);
        // The whole box above the floor holds only stone and air: nothing was built.
        assertEquals(new HashSet<>(Arrays.asList("stone", "air")), ids(world, new BlockPos(-20, 60, -20), new BlockPos(20, 90, 20)));
    }
}

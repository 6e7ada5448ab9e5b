/*
 * Checks that lighting or blasting the mod's TNT blocks spawns the primed entity each block should
 * spawn, and what that entity then does. Each test builds a world with TestWorlds.withFloor and
 * acts on the block at AT. The added helper takes an entity snapshot before and after one action,
 * so only newcomers are checked. Clicks are made through a real server player holding an item and
 * a ray-trace hit built by hit, so lighting and placing go through the same item-use call a
 * right-click would. The tests cover the lighting item, chained blasts, tunneling TNT facing and
 * saved state, meteor height and the lucky_god random pick.
 */
package net.mcreator.luckytntmod.tnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import Custom.blocks.BlockRegistry;
import Custom.blocks.TunnelingTNTBlock;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.MeteorEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTx5Entity;
import net.mcreator.luckytntmod.entity.PrimedTunnelingTNTEntity;
import net.mcreator.luckytntmod.itemgroup.GodTNTItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/** Flint and steel or a blast primes the mod block's own entity; placement, facing, and the block-only TNTs. */
class IgnitionTest {
    /**
     * Every test lights or places its TNT here, and assertPrimedTnt checks this exact position.
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);

    /**
     * Returns the entities present after the action that were not present before: with before [a,
     * b] and after [b, c], removeAll leaves [c]. An entity removed during the action is never
     * reported.
     */
    static List<Entity> added(ServerWorld world, Runnable action) {
        List<Entity> before = TestWorlds.entities(world);
        action.run();
        List<Entity> now = TestWorlds.entities(world);
        now.removeAll(before);
        return now;
    }

    /**
     * The block at AT must now be Blocks.field_150350_a, so lighting must both spawn exactly one
     * PrimedTNTEntity.CustomEntity and consume the block.
     */
    static void assertPrimedTnt(ServerWorld world, List<Entity> spawned) {
        assertEquals(1, spawned.size(), "spawned " + spawned);
        assertInstanceOf(PrimedTNTEntity.CustomEntity.class, spawned.get(0));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(AT).func_177230_c(), "the block is used up");
    }

    /**
     * Stands three blocks along z from AT's centre and joins the world before the item is put in
     * the main hand.
     */
    static ServerPlayerEntity player(ServerWorld world, Item held) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, "p");
        player.func_70107_b(0.5, 64, 3.5);
        world.func_217376_c(player);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
        return player;
    }

    /**
     * The hit point is always the centre of the block's top, whatever face is passed.
     */
    static BlockRayTraceResult hit(BlockPos pos, Direction face) {
        return new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), face, pos, false);
    }

    @Test
    void flintAndSteelLightsItAndOtherItemsDoNot() {
        ServerWorld world = TestWorlds.withFloor(4);
        world.func_180501_a(AT, BlockRegistry.tnt.func_176223_P(), 3);
        ServerPlayerEntity player = player(world, Items.field_151033_d);
        ItemStack flint = player.func_184614_ca();
        // Uses the held field_151033_d stack on AT's top face, the same path a right-click takes.
        List<Entity> spawned = added(world, () -> player.field_71134_c.func_219441_a(player, world, flint, Hand.MAIN_HAND, hit(AT, Direction.UP)));
        assertPrimedTnt(world, spawned);
        // The primed entity records the clicking player in its igniter field.
        assertEquals(player, ((PrimedTNTEntity.CustomEntity) spawned.get(0)).igniter, "the player is the igniter");

        // The first click consumed the block, so it is placed again before the second case.
        world.func_180501_a(AT, BlockRegistry.tnt.func_176223_P(), 3);
        ServerPlayerEntity other = player(world, Items.field_151041_m);
        // A player holding field_151041_m instead spawns nothing, and the block stays in place.
        assertEquals(0, added(world, () -> other.field_71134_c.func_219441_a(other, world, other.func_184614_ca(), Hand.MAIN_HAND, hit(AT, Direction.UP))).size());
        assertEquals(BlockRegistry.tnt, world.func_180495_p(AT).func_177230_c());
    }

    @Test
    void anExplosionPrimesTheModTntItBreaks() {
        ServerWorld world = TestWorlds.withFloor(4);
        // A tnt_x5 block two blocks east, inside the reach of the first blast.
        world.func_180501_a(new BlockPos(2, 64, 0), BlockRegistry.tnt_x5.func_176223_P(), 3);
        Entity first = TestWorlds.ignite(world, BlockRegistry.tnt, AT).get(0);
        // Ticks until the first entity is removed, for at most 100 ticks.
        TestWorlds.tickUntilGone(world, first, 100);
        List<Entity> left = TestWorlds.entities(world);
        // Only the x5 entity may remain and its block must be gone, so the blast primed it instead
        // of just breaking it.
        assertEquals(1, left.size(), "only the chained TNT: " + left);
        assertInstanceOf(PrimedTNTx5Entity.CustomEntity.class, left.get(0));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(new BlockPos(2, 64, 0)).func_177230_c());
    }

    @Test
    void tunnelingTntPlacedFacingEastTunnelsEast() {
        ServerWorld world = TestWorlds.withFloor(4);
        // Fills a box from x -20 to 100 and y 60 to 68 across z -5..5, leaving only the column
        // above y 64 at x 0, z 0 open. The tunnel's length can then be read from which blocks are
        // left.
        for (int x = -20; x <= 100; x++)
            for (int y = 60; y <= 68; y++)
                for (int z = -5; z <= 5; z++)
                    if (y < 64 || x != 0 || z != 0)
                        world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 2);
        world.func_180501_a(new BlockPos(0, 64, 1), Blocks.field_150350_a.func_176223_P(), 2);
        ServerPlayerEntity player = player(world, BlockRegistry.tunneling_tnt.func_199767_j());
        player.field_70177_z = -90; // looking east
        ItemStack stack = player.func_184614_ca();
        // Clicking the top of (0, 63, 0) places the held block into AT, above it.
        player.field_71134_c.func_219441_a(player, world, stack, Hand.MAIN_HAND, hit(new BlockPos(0, 63, 0), Direction.UP));
        assertEquals(Direction.EAST, world.func_180495_p(AT).func_177229_b(TunnelingTNTBlock.FACING), "faces the way the player looks");
        // The survival player's one-item stack must be empty afterwards.
        assertTrue(stack.func_190926_b(), "the survival player used the item up");

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151033_d));
        List<Entity> spawned = added(world, () -> player.field_71134_c.func_219441_a(player, world, player.func_184614_ca(), Hand.MAIN_HAND, hit(AT, Direction.UP)));
        // Removes the player from the list in case it shows up, so index 0 is the primed entity.
        spawned.remove(player);
        PrimedTunnelingTNTEntity.CustomEntity tnt = (PrimedTunnelingTNTEntity.CustomEntity) spawned.get(0);
        assertEquals(Direction.EAST, tnt.getDirection());
        // The direction is also stored in the world variable TunnelingTNT.
        assertEquals(Direction.EAST, LuckytntmodModVariables.WorldVariables.get(world).TunnelingTNT, "the renderer's copy");
        for (int i = 0; i < 10; i++)
            world.tick();
        // Writes the ticking entity with func_189511_e and reads it into a fresh entity with
        // func_70020_e; the fuse read back after ten ticks is 70.
        PrimedTunnelingTNTEntity.CustomEntity loaded = new PrimedTunnelingTNTEntity.CustomEntity(PrimedTunnelingTNTEntity.entity, world);
        loaded.func_70020_e(tnt.func_189511_e(new CompoundNBT()));
        assertEquals(Direction.EAST, loaded.getDirection(), "the direction is saved with the entity");
        assertEquals(70, loaded.func_184536_l(), "so is the fuse");
        TestWorlds.tickUntilGone(world, tnt, 100);
        // Cleared at x 80 but intact at x 95 and at x -10, so the tunnel runs east only and ends
        // between the two.
        assertEquals(Blocks.field_150350_a, world.func_180495_p(new BlockPos(80, 64, 0)).func_177230_c(), "tunnel runs east");
        assertEquals(Blocks.field_150348_b, world.func_180495_p(new BlockPos(95, 64, 0)).func_177230_c(), "90 long");
        assertEquals(Blocks.field_150348_b, world.func_180495_p(new BlockPos(-10, 64, 0)).func_177230_c(), "not west");
    }

    @Test
    void meteorTntDropsItsMeteorFromHighAbove() {
        ServerWorld world = TestWorlds.withFloor(8);
        List<Entity> spawned = TestWorlds.ignite(world, BlockRegistry.meteor_tnt, AT);
        assertEquals(1, spawned.size());
        // Spawns at y 264, which is 200 above AT's y of 64.
        assertEquals(264, ((MeteorEntity.CustomEntity) spawned.get(0)).func_226278_cu_(), 1e-9);
    }

    @Test
    void luckyGodActsAsARandomGodTnt() {
        ServerWorld world = TestWorlds.withFloor(2);
        Set<Class<?>> godEntities = new HashSet<>();
        // Builds the set of entity classes spawned by igniting every registered block whose item
        // is in GodTNTItemGroup.tab, leaving out lucky_god itself.
        for (Block block : net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValues())
            if (block != BlockRegistry.lucky_god && block.func_199767_j().func_77640_w() == GodTNTItemGroup.tab)
                for (Entity e : TestWorlds.ignite(world, block, AT))
                    godEntities.add(e.getClass());
        Set<Class<?>> seen = new HashSet<>();
        // In 40 trials, each ignition must play one field_187904_gd sound if it spawned anything
        // and none if it did not. It must also list no entity twice and spawn only classes from
        // that set.
        for (int i = 0; i < 40; i++) {
            long sounds = primedSounds(world);
            List<Entity> spawned = TestWorlds.ignite(world, BlockRegistry.lucky_god, AT);
            assertEquals(spawned.isEmpty() ? 0 : 1, primedSounds(world) - sounds, "primes with one sound: " + spawned);
            assertEquals(new HashSet<>(spawned).size(), spawned.size(), "each entity added once");
            for (Entity e : spawned) {
                assertTrue(godEntities.contains(e.getClass()), e + " is no god TNT's");
                seen.add(e.getClass());
            }
        }
        // At least five different classes across the 40 trials show that the pick varies.
        assertTrue(seen.size() >= 5, "random picks: " + seen);
    }

    static long primedSounds(ServerWorld world) {
        // Counts every recorded sound of type field_187904_gd; callers compare this count before
        // and after an ignition.
        return world.sounds.stream().filter(r -> r.type == SoundEvents.field_187904_gd).count();
    }
}

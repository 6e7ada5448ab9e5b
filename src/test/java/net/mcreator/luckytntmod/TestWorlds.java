package net.mcreator.luckytntmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TNTBlock;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/** Shared set-up for the tests: the loaded mod and small stand-in worlds with a stone floor. */
public final class TestWorlds {
    private TestWorlds() {
    }

    /** Loads the mod once per test JVM, as Forge does at start. */
    public static void load() {
        ModLoader.get().loadMods();
    }

    /** A new world whose ground is stone from y 0 to y 63 within the given half-width around 0,0. */
    public static ServerWorld withFloor(int halfWidth) {
        load();
        ServerWorld world = new ServerWorld(null, 1L);
        BlockState stone = Blocks.field_150348_b.func_176223_P();
        for (int x = -halfWidth; x <= halfWidth; x++)
            for (int z = -halfWidth; z <= halfWidth; z++)
                for (int y = 0; y < 64; y++)
                    world.func_180501_a(new BlockPos(x, y, z), stone, 2);
        return world;
    }

    /** Places the block at pos and lights it as flint and steel would; returns what it spawned. */
    public static List<Entity> ignite(ServerWorld world, Block block, BlockPos pos) {
        List<Entity> before = entities(world);
        world.func_180501_a(pos, block.func_176223_P(), 3);
        BlockState state = world.func_180495_p(pos);
        ((TNTBlock) block).catchFire(state, world, pos, null, null);
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        List<Entity> spawned = entities(world);
        spawned.removeAll(before);
        return spawned;
    }

    /** Ticks the world until the entity is gone, at most maxTicks times; returns the ticks taken. */
    public static int tickUntilGone(ServerWorld world, Entity entity, int maxTicks) {
        for (int i = 1; i <= maxTicks; i++) {
            world.tick();
            if (!entity.func_70089_S())
                return i;
        }
        throw new AssertionError(entity + " still there after " + maxTicks + " ticks");
    }

    public static List<Entity> entities(ServerWorld world) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : world.func_241136_z_())
            list.add(e);
        return list;
    }

    /** How many positions in the box hold the block. */
    public static int count(ServerWorld world, Block block, BlockPos from, BlockPos to) {
        int n = 0;
        for (int x = Math.min(from.func_177958_n(), to.func_177958_n()); x <= Math.max(from.func_177958_n(), to.func_177958_n()); x++)
            for (int y = Math.min(from.func_177956_o(), to.func_177956_o()); y <= Math.max(from.func_177956_o(), to.func_177956_o()); y++)
                for (int z = Math.min(from.func_177952_p(), to.func_177952_p()); z <= Math.max(from.func_177952_p(), to.func_177952_p()); z++)
                    if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == block)
                        n++;
        return n;
    }

    /** How many explosion sounds the world has played. */
    public static long blasts(ServerWorld world) {
        return world.sounds.stream().filter(r -> r.type == SoundEvents.field_187539_bB).count();
    }
}

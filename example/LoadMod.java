/*
 * Loads the mod, then either lists the registry entries in the luckytntmod namespace or runs one
 * TNT block in a fresh ServerWorld and reports what it did. A lighting run follows a fixed order.
 * It builds a stone floor and snapshots a box of block states, then places and lights the block.
 * It diffs entity lists to find what the block primed and ticks until that entity is gone. Finally
 * it snapshots again and counts the changes by old and new block name.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TNTBlock;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Does Forge's part: loads the mod through the host stand-in. With no argument it prints what the
 * mod registered; with a TNT block name (e.g. "butter_tnt") it places that block on a stone floor,
 * lights it, ticks until its primed entity is gone and prints what changed.
 */
public class LoadMod {
    static final int RADIUS = 24; // half-width of the floor and of the box compared before and after
    /**
     * Upper bound on world ticks while waiting for the primed entity, so a run whose entity never
     * goes away still ends and reports.
     */
    static final int MAX_TICKS = 20000;

    public static void main(String[] args) {
        // Must run before either branch, because both read the Forge registries, which hold the
        // mod's entries only after loading.
        ModLoader.get().loadMods();
        if (args.length > 0)
            light(args[0]);
        else
            printRegistered();
    }

    static void printRegistered() {
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            int count = 0;
            StringBuilder names = new StringBuilder();
            for (ResourceLocation key : registry.getKeys()) {
                // Keeps only keys whose func_110624_b is exactly "luckytntmod"; a registry with
                // none still prints its line with count 0.
                if (!"luckytntmod".equals(key.func_110624_b()))
                    continue;
                count++;
                names.append("  ").append(key).append('\n');
            }
            System.out.println(registry.getRegistrySuperType().getSimpleName() + ": " + count + " from luckytntmod");
            System.out.print(names);
        }
    }

    static void light(String name) {
        // A bare name gets the mod's namespace, so "butter_tnt" becomes "luckytntmod:butter_tnt",
        // while a name with a colon such as "minecraft:tnt" is used as written.
        ResourceLocation id = new ResourceLocation(name.contains(":") ? name : "luckytntmod:" + name);
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        // Anything that isn't a TNTBlock, including a null lookup result, ends the run with exit
        // status 1 before any world is built.
        if (!(block instanceof TNTBlock)) {
            System.out.println(id + " is no TNT block");
            System.exit(1);
        }
        ServerWorld world = new ServerWorld(new MinecraftServer(), 1L);
        BlockState stone = Blocks.field_150348_b.func_176223_P();
        // Fills 49 by 49 columns, x and z from -24 to 24, from y 0 to 63, so the block placed at y
        // 64 sits on the floor's top layer.
        for (int x = -RADIUS; x <= RADIUS; x++)
            for (int z = -RADIUS; z <= RADIUS; z++)
                for (int y = 0; y < 64; y++)
                    world.func_180501_a(new BlockPos(x, y, z), stone, 2);
        BlockState[] before = snapshot(world);

        BlockPos pos = new BlockPos(0, 64, 0);
        // Taken before the block is placed, so removing these from the later list leaves only
        // entities the lighting created.
        List<Entity> old = entities(world);
        world.func_180501_a(pos, block.func_176223_P(), 3);
        ((TNTBlock) block).catchFire(world.func_180495_p(pos), world, pos, null, null); // as flint and steel does
        // Sets the block's position to the air state after lighting, so the placed TNT block does
        // not stay behind as a change of its own.
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        List<Entity> primed = entities(world);
        primed.removeAll(old);
        System.out.println("Lit " + id + " at 0,64,0 on a stone floor (y 0-63, half-width " + RADIUS + ")");
        if (primed.isEmpty())
            System.out.println("It primed no entity.");
        for (Entity e : primed)
            System.out.println("Primed " + kind(e) + " at " + String.format("%.1f,%.1f,%.1f", e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_()));
        if (!primed.isEmpty()) {
            // Only the first new entity is waited on; any others printed above may still exist
            // when the loop stops.
            Entity tnt = primed.get(0);
            int ticks = 0;
            while (tnt.func_70089_S() && ticks < MAX_TICKS) {
                world.tick();
                ticks++;
            }
            System.out.println(tnt.func_70089_S() ? "Still there after " + ticks + " ticks." : "Gone after " + ticks + " ticks.");
        }

        BlockState[] after = snapshot(world);
        Map<String, Integer> changes = new TreeMap<>();
        int changed = 0;
        for (int i = 0; i < before.length; i++)
            if (before[i] != after[i]) {
                changed++;
                changes.merge(name(before[i]) + " -> " + name(after[i]), 1, Integer::sum);
            }
        System.out.println("Blocks changed within " + RADIUS + " of it (y 0-255): " + changed);
        for (Map.Entry<String, Integer> c : changes.entrySet())
            System.out.println("  " + c.getKey() + ": " + c.getValue());
        Map<String, Integer> kinds = new TreeMap<>();
        for (Entity e : entities(world))
            kinds.merge(kind(e), 1, Integer::sum);
        System.out.println("Entities now: " + entities(world).size());
        for (Map.Entry<String, Integer> k : kinds.entrySet())
            System.out.println("  " + k.getKey() + ": " + k.getValue());
    }

    static BlockState[] snapshot(ServerWorld world) {
        int side = 2 * RADIUS + 1;
        // 49 × 49 columns of 256 states gives 614,656 entries, filled in x, z, y order, so the
        // same index names the same position in both snapshots.
        BlockState[] states = new BlockState[side * side * 256];
        int i = 0;
        for (int x = -RADIUS; x <= RADIUS; x++)
            for (int z = -RADIUS; z <= RADIUS; z++)
                for (int y = 0; y < 256; y++)
                    states[i++] = world.func_180495_p(new BlockPos(x, y, z));
        return states;
    }

    static List<Entity> entities(ServerWorld world) {
        List<Entity> list = new ArrayList<>();
        // Copied into a list so callers can use removeAll and size on it.
        for (Entity e : world.func_241136_z_())
            list.add(e);
        return list;
    }

    static String name(BlockState state) {
        ResourceLocation id = state.func_177230_c().getRegistryName();
        return id == null ? state.func_177230_c().toString() : id.toString();
    }

    static String kind(Entity e) {
        ResourceLocation id = e.func_200600_R() == null ? null : e.func_200600_R().getRegistryName();
        return id == null ? e.getClass().getName() : id.toString();
    }
}

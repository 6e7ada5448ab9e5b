// Part of the Minecraft/Forge stand-in: small plain templates built in code for vanilla structures whose data only the host holds.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * Vanilla Minecraft reads these templates from its data files. Here each name maps to a small
 * hand-built shape of a few block types. Jigsaw blocks name the empty pool, and data structure
 * blocks carry only a marker string.
 */
public class PlainTemplates {
    // A plain template for a vanilla template name, or null when the name is not one the host would hold.
    public static Template forName(ResourceLocation id) {
        if (!"minecraft".equals(id.func_110624_b())) return null;
        String p = id.func_110623_a();
        if (p.startsWith("pillager_outpost/")) return outpost(p.substring(17));
        if (p.equals("bastion/treasure/bases/lava_basin")) return lavaBasin();
        if (p.startsWith("bastion/")) return bastionUnit();
        if (p.startsWith("underwater_ruin/")) return ruin(p.substring(16));
        if (p.startsWith("village/")) {
            String[] parts = p.split("/");
            if (parts.length < 3) return null;
            if (parts[2].equals("town_centers")) return villageCentre(parts[1]);
            if (parts[2].equals("houses")) return villageHouse(parts[1]);
            // Any third path part other than town_centers and houses gives the same one-block-wide
            // lamp post of that village type's logs.
            return villageLamp(parts[1]);
        }
        // Every mansion template gives the same room. End city names containing tower give the
        // tower and all others the room, whatever the real piece.
        if (p.startsWith("woodland_mansion/")) return mansionRoom();
        if (p.startsWith("end_city/")) return p.contains("tower") ? endTower() : endRoom();
        return null;
    }

    // Plain buildings for structures that are not made of templates: jungle_pyramid, desert_pyramid,
    // stronghold, monument, fortress.
    public static Template structure(String kind) {
        // Each kind gives one fixed small building, while vanilla Minecraft builds these
        // structures from many generated pieces. An unknown kind gives null.
        switch (kind) {
            case "jungle_pyramid": {
                B b = new B(12, 10, 15);
                for (int y = 0; y < 9; y++) {
                    int i = y / 3;
                    b.walls(i, y, i, 11 - i, y, 14 - i, (y % 2 == 0) ? "minecraft:mossy_cobblestone" : "minecraft:cobblestone");
                }
                b.fill(0, 0, 0, 11, 0, 14, "minecraft:cobblestone");
                b.fill(3, 9, 3, 8, 9, 11, "minecraft:mossy_cobblestone");
                return b.done();
            }
            case "desert_pyramid": {
                B b = new B(21, 11, 21);
                b.fill(0, 0, 0, 20, 0, 20, "minecraft:cut_sandstone");
                for (int y = 1; y <= 10; y++) b.walls(y - 1, y, y - 1, 21 - y, y, 21 - y, "minecraft:sandstone");
                return b.done();
            }
            case "stronghold": {
                B b = new B(11, 7, 11);
                b.walls(0, 0, 0, 10, 6, 10, "minecraft:stone_bricks");
                b.fill(0, 0, 0, 10, 0, 10, "minecraft:stone_bricks");
                b.fill(0, 6, 0, 10, 6, 10, "minecraft:stone_bricks");
                b.fill(1, 1, 1, 9, 5, 9, "minecraft:air");
                b.fill(3, 0, 3, 7, 0, 7, "minecraft:mossy_stone_bricks");
                return b.done();
            }
            case "monument": {
                B b = new B(23, 11, 23);
                b.fill(0, 0, 0, 22, 0, 22, "minecraft:prismarine");
                b.walls(0, 1, 0, 22, 8, 22, "minecraft:prismarine_bricks");
                b.fill(0, 9, 0, 22, 9, 22, "minecraft:dark_prismarine");
                b.set(11, 10, 11, "minecraft:sea_lantern");
                return b.done();
            }
            case "fortress": {
                B b = new B(19, 3, 19);
                b.fill(0, 0, 8, 18, 0, 10, "minecraft:nether_bricks");
                b.fill(8, 0, 0, 10, 0, 18, "minecraft:nether_bricks");
                b.fill(0, 1, 8, 18, 1, 8, "minecraft:nether_brick_fence");
                b.fill(0, 1, 10, 18, 1, 10, "minecraft:nether_brick_fence");
                b.fill(8, 1, 0, 8, 1, 18, "minecraft:nether_brick_fence");
                b.fill(10, 1, 0, 10, 1, 18, "minecraft:nether_brick_fence");
                b.fill(9, 1, 8, 9, 1, 10, "minecraft:air");
                b.fill(8, 1, 9, 10, 1, 9, "minecraft:air");
                b.fill(8, 2, 8, 10, 2, 10, "minecraft:nether_bricks");
                return b.done();
            }
            default:
                return null;
        }
    }

    private static Template outpost(String name) {
        if (name.startsWith("watchtower")) {
            boolean overgrown = name.contains("overgrown");
            B b = new B(15, 13, 15);
            b.fill(4, 0, 4, 10, 0, 10, overgrown ? "minecraft:mossy_cobblestone" : "minecraft:cobblestone");
            for (int x = 4; x <= 10; x += 6) for (int z = 4; z <= 10; z += 6) b.fill(x, 1, z, x, 10, z, "minecraft:dark_oak_log");
            b.fill(4, 5, 4, 10, 5, 10, "minecraft:birch_planks");
            b.fill(3, 11, 3, 11, 11, 11, "minecraft:dark_oak_planks");
            b.fill(5, 12, 5, 9, 12, 9, "minecraft:dark_oak_planks");
            b.jigsaw(7, 0, 7, overgrown ? "minecraft:mossy_cobblestone" : "minecraft:cobblestone");
            if (overgrown) {
                b.fill(3, 12, 3, 4, 12, 4, "minecraft:oak_leaves");
                b.fill(10, 12, 10, 11, 12, 11, "minecraft:oak_leaves");
            }
            return b.done();
        }
        if (name.startsWith("feature_cage")) {
            int s = name.endsWith("2") ? 4 : 6;
            B b = new B(s + 1, 5, s + 1);
            b.fill(0, 0, 0, s, 0, s, "minecraft:dark_oak_planks");
            for (int x = 0; x <= s; x += s) for (int z = 0; z <= s; z += s) b.fill(x, 1, z, x, 3, z, "minecraft:dark_oak_log");
            b.fill(0, 4, 0, s, 4, s, "minecraft:dark_oak_planks");
            return b.done();
        }
        if (name.startsWith("feature_tent")) {
            String wool = name.endsWith("2") ? "minecraft:brown_wool" : "minecraft:white_wool";
            B b = new B(7, 4, 5);
            b.fill(0, 1, 0, 6, 1, 0, wool);
            b.fill(0, 1, 4, 6, 1, 4, wool);
            b.fill(0, 2, 1, 6, 2, 1, wool);
            b.fill(0, 2, 3, 6, 2, 3, wool);
            b.fill(0, 3, 2, 6, 3, 2, wool);
            b.fill(0, 1, 2, 0, 2, 2, "minecraft:dark_oak_log");
            b.fill(6, 1, 2, 6, 2, 2, "minecraft:dark_oak_log");
            return b.done();
        }
        if (name.startsWith("feature_targets")) {
            B b = new B(5, 2, 1);
            for (int x = 0; x <= 4; x += 2) {
                b.set(x, 0, 0, "minecraft:oak_fence");
                b.set(x, 1, 0, "minecraft:hay_block");
            }
            return b.done();
        }
        if (name.startsWith("feature_logs")) {
            B b = new B(5, 2, 3);
            b.fill(0, 0, 0, 4, 0, 2, "minecraft:dark_oak_log");
            b.fill(0, 1, 1, 4, 1, 1, "minecraft:dark_oak_log");
            return b.done();
        }
        // Any other outpost name gives a flat 9 by 9 cobblestone square.
        B b = new B(9, 1, 9);
        b.fill(0, 0, 0, 8, 0, 8, "minecraft:cobblestone");
        return b.done();
    }

    private static Template lavaBasin() {
        B b = new B(25, 7, 25);
        b.fill(0, 0, 0, 24, 0, 24, "minecraft:blackstone");
        b.walls(0, 1, 0, 24, 5, 24, "minecraft:polished_blackstone_bricks");
        b.fill(1, 1, 1, 23, 1, 23, "minecraft:blackstone");
        b.fill(8, 1, 8, 16, 1, 16, "minecraft:lava");
        b.set(12, 1, 3, "minecraft:gold_block");
        b.set(12, 1, 21, "minecraft:gold_block");
        b.set(3, 1, 12, "minecraft:gold_block");
        b.set(21, 1, 12, "minecraft:gold_block");
        b.jigsaw(12, 5, 0, "minecraft:polished_blackstone_bricks");
        return b.done();
    }

    private static Template bastionUnit() {
        B b = new B(16, 10, 16);
        b.fill(0, 0, 0, 15, 0, 15, "minecraft:polished_blackstone_bricks");
        b.walls(0, 1, 0, 15, 8, 15, "minecraft:blackstone");
        b.fill(7, 1, 0, 8, 3, 0, "minecraft:air");
        b.walls(0, 9, 0, 15, 9, 15, "minecraft:polished_blackstone_bricks");
        b.set(7, 1, 7, "minecraft:gold_block");
        return b.done();
    }

    private static Template ruin(String name) {
        int n = 0;
        for (char c : name.toCharArray()) if (Character.isDigit(c)) n = n * 10 + (c - '0');
        boolean warm = name.startsWith("warm");
        String wall = warm ? "minecraft:sandstone" : "minecraft:stone_bricks";
        String floor = warm ? "minecraft:cut_sandstone" : "minecraft:mossy_stone_bricks";
        // Size and height come from the digits in the name, not from vanilla data. For warm_3, n =
        // 3 gives s = 5 and h = 3, a 5×4×5 sandstone ruin. n = 4 gives s = 7 and h = 2, and s > 5
        // also adds the drowned marker.
        int s = 5 + (n % 3) * 2;
        int h = 2 + n % 2;
        B b = new B(s, h + 1, s);
        b.fill(0, 0, 0, s - 1, 0, s - 1, floor);
        b.walls(0, 1, 0, s - 1, h, s - 1, wall);
        b.fill(s / 2, 1, 0, s / 2, 2, 0, "minecraft:air");
        for (int x = 0; x < s; x++) for (int z = 0; z < s; z++) if ((x + z + n) % 4 == 0) b.set(x, h, z, "minecraft:air");
        b.marker(s / 2, 1, s / 2, "chest"); // a data structure block marking the loot chest
        if (s > 5) b.marker(1, 1, 1, "drowned");
        return b.done();
    }

    private static String[] villageMaterials(String type) {
        switch (type) { // planks, logs, stone, roof
            case "desert": return new String[]{"minecraft:cut_sandstone", "minecraft:smooth_sandstone", "minecraft:sandstone", "minecraft:sandstone"};
            case "savanna": return new String[]{"minecraft:acacia_planks", "minecraft:acacia_log", "minecraft:cobblestone", "minecraft:acacia_planks"};
            case "snowy": return new String[]{"minecraft:spruce_planks", "minecraft:spruce_log", "minecraft:cobblestone", "minecraft:snow_block"};
            case "taiga": return new String[]{"minecraft:spruce_planks", "minecraft:spruce_log", "minecraft:mossy_cobblestone", "minecraft:spruce_planks"};
            default: return new String[]{"minecraft:oak_planks", "minecraft:oak_log", "minecraft:cobblestone", "minecraft:oak_planks"};
        }
    }

    private static Template villageCentre(String type) {
        String[] m = villageMaterials(type);
        B b = new B(9, 3, 9);
        b.fill(0, 0, 0, 8, 0, 8, m[2]);
        b.walls(0, 1, 0, 8, 1, 8, m[2]);
        b.fill(1, 1, 1, 7, 1, 7, "minecraft:water");
        b.fill(4, 1, 4, 4, 2, 4, m[2]);
        return b.done();
    }

    private static Template villageHouse(String type) {
        String[] m = villageMaterials(type);
        B b = new B(7, 6, 7);
        b.fill(0, 0, 0, 6, 0, 6, m[2]);
        b.walls(0, 1, 0, 6, 3, 6, m[0]);
        for (int x = 0; x <= 6; x += 6) for (int z = 0; z <= 6; z += 6) b.fill(x, 1, z, x, 3, z, m[1]);
        b.fill(3, 1, 0, 3, 2, 0, "minecraft:air");
        b.set(0, 2, 3, "minecraft:glass");
        b.set(6, 2, 3, "minecraft:glass");
        b.set(3, 2, 6, "minecraft:glass");
        b.fill(0, 4, 0, 6, 4, 6, m[3]);
        b.fill(1, 5, 1, 5, 5, 5, m[3]);
        return b.done();
    }

    private static Template villageLamp(String type) {
        String[] m = villageMaterials(type);
        B b = new B(1, 3, 1);
        b.fill(0, 0, 0, 0, 1, 0, m[1]);
        b.set(0, 2, 0, "minecraft:torch");
        return b.done();
    }

    private static Template mansionRoom() {
        B b = new B(15, 12, 15);
        b.fill(0, 0, 0, 14, 0, 14, "minecraft:cobblestone");
        b.walls(0, 1, 0, 14, 9, 14, "minecraft:dark_oak_planks");
        for (int x = 0; x <= 14; x += 14) for (int z = 0; z <= 14; z += 14) b.fill(x, 1, z, x, 9, z, "minecraft:dark_oak_log");
        b.fill(1, 5, 1, 13, 5, 13, "minecraft:birch_planks");
        for (int i = 3; i <= 11; i += 4) {
            b.set(i, 3, 0, "minecraft:glass");
            b.set(i, 7, 0, "minecraft:glass");
            b.set(i, 3, 14, "minecraft:glass");
            b.set(i, 7, 14, "minecraft:glass");
        }
        b.fill(7, 1, 0, 7, 2, 0, "minecraft:air");
        b.fill(0, 10, 0, 14, 10, 14, "minecraft:dark_oak_planks");
        b.fill(2, 11, 2, 12, 11, 12, "minecraft:dark_oak_planks");
        return b.done();
    }

    private static Template endRoom() {
        B b = new B(11, 8, 11);
        b.fill(0, 0, 0, 10, 0, 10, "minecraft:purpur_block");
        b.walls(0, 1, 0, 10, 6, 10, "minecraft:end_stone_bricks");
        for (int x = 0; x <= 10; x += 10) for (int z = 0; z <= 10; z += 10) b.fill(x, 1, z, x, 6, z, "minecraft:purpur_pillar");
        b.fill(5, 1, 0, 5, 2, 0, "minecraft:air");
        b.fill(0, 7, 0, 10, 7, 10, "minecraft:purpur_block");
        return b.done();
    }

    private static Template endTower() {
        B b = new B(7, 12, 7);
        b.walls(0, 0, 0, 6, 10, 6, "minecraft:purpur_block");
        b.fill(0, 0, 0, 6, 0, 6, "minecraft:end_stone_bricks");
        b.fill(0, 11, 0, 6, 11, 6, "minecraft:purpur_block");
        return b.done();
    }

    // Builder: fills in relative coordinates, later blocks at the same position replace earlier ones.
    private static final class B {
        private final Template t = new Template();
        private final Map<BlockPos, String> cells = new LinkedHashMap<>();
        private final Map<BlockPos, CompoundNBT> data = new HashMap<>();

        B(int sx, int sy, int sz) {
            t.setSize(sx, sy, sz);
        }

        void set(int x, int y, int z, String id) {
            put(new BlockPos(x, y, z), id);
        }

        private void put(BlockPos p, String id) {
            cells.remove(p);
            cells.put(p, id);
            data.remove(p);
        }

        // A structure block in data mode carrying the marker string.
        void marker(int x, int y, int z, String metadata) {
            set(x, y, z, "minecraft:structure_block");
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74778_a("mode", "DATA");
            nbt.func_74778_a("metadata", metadata);
            data.put(new BlockPos(x, y, z), nbt);
        }

        // A jigsaw block that turns into finalState.
        void jigsaw(int x, int y, int z, String finalState) {
            set(x, y, z, "minecraft:jigsaw");
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74778_a("pool", "minecraft:empty");
            nbt.func_74778_a("final_state", finalState);
            data.put(new BlockPos(x, y, z), nbt);
        }

        void fill(int x0, int y0, int z0, int x1, int y1, int z1, String id) {
            for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
                put(new BlockPos(x, y, z), id);
            }
        }

        // Only the outer ring of each layer.
        void walls(int x0, int y0, int z0, int x1, int y1, int z1, String id) {
            for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
                if (x != x0 && x != x1 && z != z0 && z != z1) continue;
                put(new BlockPos(x, y, z), id);
            }
        }

        Template done() {
            for (Map.Entry<BlockPos, String> e : cells.entrySet()) {
                // PlainBlocks.get is called without properties, so every block of these templates
                // is in its default state.
                t.addBlock(e.getKey(), PlainBlocks.get(e.getValue()), data.get(e.getKey()));
            }
            return t;
        }
    }
}

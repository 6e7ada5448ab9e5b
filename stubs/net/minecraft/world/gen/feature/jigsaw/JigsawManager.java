// Part of the Minecraft/Forge stand-in: plain jigsaw assembly: a start piece, then child pools attached beside their parent.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class JigsawManager {
    private static final int MAX_PIECES = 64;

    // Start piece with its corner at (x, y, z) (y from the ground when onSurface); child pools attached
    // breadth-first up to the config's size in depth.
    public static void assemble(VillageConfig config, TemplateManager templates, ChunkGenerator generator, int x, int z, int fixedY,
            boolean onSurface, List<? super AbstractVillagePiece> out, Random rand) {
        JigsawPattern pool = config.getStartPool() == null ? null : config.getStartPool().get();
        if (pool == null) return;
        JigsawPiece start = pool.getRandomPiece(rand);
        if (start == null) return;
        List<AbstractVillagePiece> placed = new ArrayList<>();
        Rotation rot = Rotation.func_222466_a(rand);
        int y = onSurface ? ground(generator, x, z, fixedY) : fixedY;
        AbstractVillagePiece first = make(templates, start, rot, x, y, z);
        placed.add(first);
        Deque<AbstractVillagePiece> queue = new ArrayDeque<>();
        Deque<Integer> depths = new ArrayDeque<>();
        queue.add(first);
        depths.add(0);
        while (!queue.isEmpty() && placed.size() < MAX_PIECES) {
            AbstractVillagePiece parent = queue.poll();
            int depth = depths.poll();
            if (depth >= config.getSize()) continue;
            List<ResourceLocation> children = parent.func_214826_b().getChildPools();
            for (int i = 0; i < children.size() && placed.size() < MAX_PIECES; i++) {
                JigsawPattern childPool = JigsawPattern.byName(children.get(i));
                JigsawPiece piece = childPool == null ? null : childPool.getRandomPiece(rand);
                if (piece == null) continue;
                Rotation r = Rotation.func_222466_a(rand);
                MutableBoundingBox size = piece.getBoundingBox(templates, new BlockPos(0, 0, 0), r);
                int wx = size.func_78883_b(), wz = size.func_78880_d();
                MutableBoundingBox p = parent.func_74874_b();
                int pcx = (p.field_78897_a + p.field_78893_d) / 2, pcz = (p.field_78896_c + p.field_78892_f) / 2;
                // The game joins pieces where matching jigsaw blocks inside the templates meet;
                // this stub instead tries the four sides of the parent's box in turn. It starts
                // from the side given by the child's index and keeps the first spot that overlaps
                // nothing placed.
                for (int k = 0; k < 4; k++) {
                    int side = (i + k) % 4;
                    int mx, mz;
                    if (side == 0) { mx = p.field_78893_d + 2; mz = pcz - wz / 2; }
                    else if (side == 1) { mx = pcx - wx / 2; mz = p.field_78892_f + 2; }
                    else if (side == 2) { mx = p.field_78897_a - 1 - wx; mz = pcz - wz / 2; }
                    else { mx = pcx - wx / 2; mz = p.field_78896_c - 1 - wz; }
                    int cy = onSurface ? ground(generator, mx + wx / 2, mz + wz / 2, p.field_78895_b) : p.field_78895_b;
                    AbstractVillagePiece candidate = make(templates, piece, r, mx, cy, mz);
                    if (overlaps(candidate.func_74874_b(), placed)) continue;
                    placed.add(candidate);
                    queue.add(candidate);
                    depths.add(depth + 1);
                    break;
                }
            }
        }
        out.addAll(placed);
    }

    private static AbstractVillagePiece make(TemplateManager templates, JigsawPiece piece, Rotation rot, int minX, int y, int minZ) {
        MutableBoundingBox b0 = piece.getBoundingBox(templates, new BlockPos(0, 0, 0), rot);
        BlockPos pos = new BlockPos(minX - b0.field_78897_a, y, minZ - b0.field_78896_c);
        return new AbstractVillagePiece(templates, piece, pos, 0, rot, piece.getBoundingBox(templates, pos, rot));
    }

    private static boolean overlaps(MutableBoundingBox b, List<AbstractVillagePiece> placed) {
        for (AbstractVillagePiece p : placed) {
            MutableBoundingBox o = p.func_74874_b();
            if (b.func_78885_a(o.field_78897_a, o.field_78896_c, o.field_78893_d, o.field_78892_f)) return true;
        }
        return false;
    }

    // y of the top block of the column (the floor of a surface piece goes there); fallback when the column is empty.
    private static int ground(ChunkGenerator generator, int x, int z, int fallback) {
        if (generator == null) return fallback;
        int h = generator.func_222531_c(x, z, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES);
        return h < 0 ? fallback : h;
    }
}

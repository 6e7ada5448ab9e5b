// Part of the Minecraft/Forge stand-in: a block ray trace request, and the plain voxel walk that answers it.
package net.minecraft.util.math;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public class RayTraceContext {
    private final Vector3d startVec;
    private final Vector3d endVec;
    private final BlockMode blockMode;
    private final FluidMode fluidMode;

    /**
     * The entity argument is dropped, whereas Minecraft keeps a selection context built from it
     * for its shape lookups.
     */
    public RayTraceContext(Vector3d startVec, Vector3d endVec, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.startVec = startVec;
        this.endVec = endVec;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
    }

    // Whether a whole-cube block in this state stops the ray in this context.
    public boolean stops(BlockState state) {
        Material m = state.func_185904_a();
        if (m == Material.field_151579_a) return false;
        // SOURCE_ONLY acts like ANY here and stops on any liquid material, whereas Minecraft's
        // SOURCE_ONLY stops only on source fluid states.
        if (m.func_76224_d()) return fluidMode != FluidMode.NONE;
        // COLLIDER only asks whether the material blocks movement, while Minecraft tests the
        // block's collision shape.
        return blockMode != BlockMode.COLLIDER || m.func_76230_c();
    }

    // Walks the blocks the segment passes through; the first stopping block is hit on the face the ray entered by.
    public static BlockRayTraceResult trace(IBlockReader world, RayTraceContext ctx) {
        Vector3d s = ctx.startVec, e = ctx.endVec;
        double dx = e.field_72450_a - s.field_72450_a, dy = e.field_72448_b - s.field_72448_b, dz = e.field_72449_c - s.field_72449_c;
        int x = MathHelper.func_76128_c(s.field_72450_a), y = MathHelper.func_76128_c(s.field_72448_b), z = MathHelper.func_76128_c(s.field_72449_c);
        BlockPos.Mutable pos = new BlockPos.Mutable(x, y, z);
        if (ctx.stops(world.func_180495_p(pos)))
            return new BlockRayTraceResult(s, Direction.func_210769_a(dx, dy, dz).func_176734_d(), pos.func_185334_h(), true);
        int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0, stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0, stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? x + 1 - s.field_72450_a : s.field_72450_a - x);
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? y + 1 - s.field_72448_b : s.field_72448_b - y);
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? z + 1 - s.field_72449_c : s.field_72449_c - z);
        while (true) {
            double t;
            Direction face;
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                t = tMaxX;
                x += stepX;
                tMaxX += tDeltaX;
                face = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (tMaxY <= tMaxZ) {
                t = tMaxY;
                y += stepY;
                tMaxY += tDeltaY;
                face = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tMaxZ;
                z += stepZ;
                tMaxZ += tDeltaZ;
                face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t >= 1.0D - 1.0E-7D) break; // an end exactly on a face does not enter the next block
            pos.func_181079_c(x, y, z);
            if (ctx.stops(world.func_180495_p(pos)))
                return new BlockRayTraceResult(new Vector3d(s.field_72450_a + dx * t, s.field_72448_b + dy * t, s.field_72449_c + dz * t), face, pos.func_185334_h(), false);
        }
        return BlockRayTraceResult.func_216352_a(e, Direction.func_210769_a(-dx, -dy, -dz), new BlockPos(e));
    }

    public enum BlockMode {
        COLLIDER, OUTLINE, VISUAL
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}

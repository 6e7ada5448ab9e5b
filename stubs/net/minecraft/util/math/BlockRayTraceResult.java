// Part of the Minecraft/Forge stand-in: ray hit on a block face (or a miss).
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean isMissed;

    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this(false, hitVec, face, pos, inside);
    }

    /**
     * The inside flag is dropped here, unlike Minecraft, which stores it and returns it from
     * isInside.
     */
    private BlockRayTraceResult(boolean missed, Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.isMissed = missed;
        this.face = face;
        this.pos = pos;
    }

    public static BlockRayTraceResult func_216352_a(Vector3d hitVec, Direction face, BlockPos pos) { // createMiss
        return new BlockRayTraceResult(true, hitVec, face, pos, false);
    }

    public BlockPos func_216350_a() { // getPos
        return pos;
    }

    public Direction func_216354_b() { // getFace
        return face;
    }

    @Override
    public Type func_216346_c() {
        return isMissed ? Type.MISS : Type.BLOCK;
    }
}

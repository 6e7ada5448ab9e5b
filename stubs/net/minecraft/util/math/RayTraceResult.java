// Part of the Minecraft/Forge stand-in: result of a ray trace (miss, block or entity).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d field_216376_a; // hitResult

    protected RayTraceResult(Vector3d hitVec) {
        this.field_216376_a = hitVec;
    }

    public abstract Type func_216346_c(); // getType

    public Vector3d func_216347_e() { // getHitVec
        return field_216376_a;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}

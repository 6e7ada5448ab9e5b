// Part of the Minecraft/Forge stand-in: float 3-vector with the unit axes used for rotations.
package net.minecraft.util.math.vector;

public final class Vector3f {
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F); // YP
    public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F); // ZP
    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float func_195899_a() { // getX
        return x;
    }

    public float func_195900_b() { // getY
        return y;
    }

    public float func_195902_c() { // getZ
        return z;
    }

    public Quaternion func_229187_a_(float degrees) { // rotationDegrees
        return new Quaternion(this, degrees, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3f)) return false;
        Vector3f v = (Vector3f) o;
        return Float.compare(v.x, x) == 0 && Float.compare(v.y, y) == 0 && Float.compare(v.z, z) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) + Float.floatToIntBits(z);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}

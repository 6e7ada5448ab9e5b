// Part of the Minecraft/Forge stand-in: rotation quaternion (from an axis and an angle).
package net.minecraft.util.math.vector;

public final class Quaternion {
    private float x;
    private float y;
    private float z;
    private float w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180F;
        float s = (float) Math.sin(angle / 2.0F);
        this.x = axis.func_195899_a() * s;
        this.y = axis.func_195900_b() * s;
        this.z = axis.func_195902_c() * s;
        this.w = (float) Math.cos(angle / 2.0F);
    }

    public float func_195889_a() { // getX
        return x;
    }

    public float func_195891_b() { // getY
        return y;
    }

    public float func_195893_c() { // getZ
        return z;
    }

    public float func_195894_d() { // getW
        return w;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Quaternion)) return false;
        Quaternion q = (Quaternion) o;
        return Float.compare(q.x, x) == 0 && Float.compare(q.y, y) == 0 && Float.compare(q.z, z) == 0 && Float.compare(q.w, w) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) + Float.floatToIntBits(z)) + Float.floatToIntBits(w);
    }

    @Override
    public String toString() {
        return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]";
    }
}

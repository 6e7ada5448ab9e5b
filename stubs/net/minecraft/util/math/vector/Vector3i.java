// Part of the Minecraft/Forge stand-in: immutable-looking integer 3-vector (base of BlockPos).
package net.minecraft.util.math.vector;

import com.google.common.base.MoreObjects;

public class Vector3i implements Comparable<Vector3i> {
    private int x;
    private int y;
    private int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3i(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { // getX
        return x;
    }

    public int func_177956_o() { // getY
        return y;
    }

    public int func_177952_p() { // getZ
        return z;
    }

    protected void func_223471_o(int x) { // setX
        this.x = x;
    }

    protected void func_185336_p(int y) { // setY
        this.y = y;
    }

    protected void func_223472_q(int z) { // setZ
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3i)) return false;
        Vector3i v = (Vector3i) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vector3i o) {
        // Returns -1 or 1 for y and z where the game returns the coordinate difference; only the
        // sign matters, so the y, then z, then x order agrees.
        if (y != o.y) return y < o.y ? -1 : 1;
        if (z != o.z) return z < o.z ? -1 : 1;
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("x", x).add("y", y).add("z", z).toString();
    }
}

// Part of the Minecraft/Forge stand-in: immutable double 3-vector.
package net.minecraft.util.math.vector;

import net.minecraft.dispenser.IPosition;
import net.minecraft.util.math.MathHelper;

public class Vector3d implements IPosition {
    public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D); // ZERO
    public final double field_72450_a; // x
    public final double field_72448_b; // y
    public final double field_72449_c; // z

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    @Override
    public double func_82615_a() { // getX
        return field_72450_a;
    }

    @Override
    public double func_82617_b() { // getY
        return field_72448_b;
    }

    @Override
    public double func_82616_c() { // getZ
        return field_72449_c;
    }

    public Vector3d func_72432_b() { // normalize
        double len = MathHelper.func_76133_a(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
        return len < 1.0E-4D ? field_186680_a : new Vector3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public Vector3d func_178786_a(double x, double y, double z) { // subtract
        return func_72441_c(-x, -y, -z);
    }

    public Vector3d func_72441_c(double x, double y, double z) { // add
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public double func_72436_e(Vector3d v) { // squareDistanceTo
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector3d func_186678_a(double f) { // scale
        return func_216372_d(f, f, f);
    }

    public Vector3d func_216372_d(double fx, double fy, double fz) { // mul
        return new Vector3d(field_72450_a * fx, field_72448_b * fy, field_72449_c * fz);
    }

    public double func_72433_c() { // length (float precision, as the host)
        return MathHelper.func_76133_a(func_189985_c());
    }

    public double func_189985_c() { // lengthSquared
        return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3d)) return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        long j = Double.doubleToLongBits(field_72450_a);
        int i = (int) (j ^ j >>> 32);
        j = Double.doubleToLongBits(field_72448_b);
        i = 31 * i + (int) (j ^ j >>> 32);
        j = Double.doubleToLongBits(field_72449_c);
        return 31 * i + (int) (j ^ j >>> 32);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}

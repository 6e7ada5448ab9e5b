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

    public Vector3d(Vector3f v) {
        this(v.func_195899_a(), v.func_195900_b(), v.func_195902_c());
    }

    public static Vector3d func_237489_a_(Vector3i v) { // copyCentered
        return new Vector3d(v.func_177958_n() + 0.5D, v.func_177956_o() + 0.5D, v.func_177952_p() + 0.5D);
    }

    public static Vector3d func_237491_b_(Vector3i v) { // copy
        return new Vector3d(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public static Vector3d func_237492_c_(Vector3i v) { // copyCenteredHorizontally
        return new Vector3d(v.func_177958_n() + 0.5D, v.func_177956_o(), v.func_177952_p() + 0.5D);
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

    public Vector3d func_72444_a(Vector3d v) { // subtractReverse
        return new Vector3d(v.field_72450_a - field_72450_a, v.field_72448_b - field_72448_b, v.field_72449_c - field_72449_c);
    }

    public Vector3d func_72432_b() { // normalize
        double len = MathHelper.func_76133_a(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
        return len < 1.0E-4D ? field_186680_a : new Vector3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public double func_72430_b(Vector3d v) { // dotProduct
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public Vector3d func_72431_c(Vector3d v) { // crossProduct
        return new Vector3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b,
                field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public Vector3d func_178788_d(Vector3d v) { // subtract
        return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vector3d func_178786_a(double x, double y, double z) { // subtract
        return func_72441_c(-x, -y, -z);
    }

    public Vector3d func_178787_e(Vector3d v) { // add
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vector3d func_72441_c(double x, double y, double z) { // add
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public double func_72438_d(Vector3d v) { // distanceTo (float precision, as the host)
        return MathHelper.func_76133_a(func_72436_e(v));
    }

    public double func_72436_e(Vector3d v) { // squareDistanceTo
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_186679_c(double x, double y, double z) { // squareDistanceTo
        double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector3d func_186678_a(double f) { // scale
        return func_216372_d(f, f, f);
    }

    public Vector3d func_216371_e() { // inverse
        return func_186678_a(-1.0D);
    }

    public Vector3d func_216369_h(Vector3d v) { // mul
        return func_216372_d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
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

    public Vector3d func_178789_a(float pitch) { // rotatePitch (radians)
        float c = MathHelper.func_76134_b(pitch), s = MathHelper.func_76126_a(pitch);
        return new Vector3d(field_72450_a, field_72448_b * c + field_72449_c * s, field_72449_c * c - field_72448_b * s);
    }

    public Vector3d func_178785_b(float yaw) { // rotateYaw (radians)
        float c = MathHelper.func_76134_b(yaw), s = MathHelper.func_76126_a(yaw);
        return new Vector3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }

    public static Vector3d func_189986_a(float pitch, float yaw) { // fromPitchYaw (degrees)
        float f = MathHelper.func_76134_b(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float f1 = MathHelper.func_76126_a(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float f2 = -MathHelper.func_76134_b(-pitch * ((float) Math.PI / 180F));
        float f3 = MathHelper.func_76126_a(-pitch * ((float) Math.PI / 180F));
        return new Vector3d(f1 * f2, f3, f * f2);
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

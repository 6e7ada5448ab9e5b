// Part of the Minecraft/Forge stand-in: axis-aligned box (grow/offset/intersects/contains).
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a; // minX
    public final double field_72338_b; // minY
    public final double field_72339_c; // minZ
    public final double field_72336_d; // maxX
    public final double field_72337_e; // maxY
    public final double field_72334_f; // maxZ

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public AxisAlignedBB(Vector3d a, Vector3d b) {
        this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
    }

    public double func_216364_b() { // getXSize
        return field_72336_d - field_72340_a;
    }

    public double func_216360_c() { // getYSize
        return field_72337_e - field_72338_b;
    }

    public double func_216362_d() { // getZSize
        return field_72334_f - field_72339_c;
    }

    public double func_72320_b() { // getAverageEdgeLength
        return (func_216364_b() + func_216360_c() + func_216362_d()) / 3.0D;
    }

    public Vector3d func_189972_c() { // getCenter
        return new Vector3d((field_72340_a + field_72336_d) * 0.5D, (field_72338_b + field_72337_e) * 0.5D, (field_72339_c + field_72334_f) * 0.5D);
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z) { // expand (towards the sign of each value)
        double x1 = field_72340_a, y1 = field_72338_b, z1 = field_72339_c, x2 = field_72336_d, y2 = field_72337_e, z2 = field_72334_f;
        if (x < 0.0D) x1 += x; else if (x > 0.0D) x2 += x;
        if (y < 0.0D) y1 += y; else if (y > 0.0D) y2 += y;
        if (z < 0.0D) z1 += z; else if (z > 0.0D) z2 += z;
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB func_216361_a(Vector3d v) { // expand
        return func_72321_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) { // grow
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double value) { // grow
        return func_72314_b(value, value, value);
    }

    public AxisAlignedBB func_186664_h(double value) { // shrink
        return func_186662_g(-value);
    }

    public AxisAlignedBB func_191500_a(AxisAlignedBB o) { // intersect
        return new AxisAlignedBB(Math.max(field_72340_a, o.field_72340_a), Math.max(field_72338_b, o.field_72338_b), Math.max(field_72339_c, o.field_72339_c),
                Math.min(field_72336_d, o.field_72336_d), Math.min(field_72337_e, o.field_72337_e), Math.min(field_72334_f, o.field_72334_f));
    }

    public AxisAlignedBB func_111270_a(AxisAlignedBB o) { // union
        return new AxisAlignedBB(Math.min(field_72340_a, o.field_72340_a), Math.min(field_72338_b, o.field_72338_b), Math.min(field_72339_c, o.field_72339_c),
                Math.max(field_72336_d, o.field_72336_d), Math.max(field_72337_e, o.field_72337_e), Math.max(field_72334_f, o.field_72334_f));
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) { // offset
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186670_a(BlockPos pos) { // offset
        return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public AxisAlignedBB func_191194_a(Vector3d v) { // offset
        return func_72317_d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public boolean func_72326_a(AxisAlignedBB o) { // intersects
        return func_186668_a(o.field_72340_a, o.field_72338_b, o.field_72339_c, o.field_72336_d, o.field_72337_e, o.field_72334_f);
    }

    public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) { // intersects
        return field_72340_a < x2 && field_72336_d > x1 && field_72338_b < y2 && field_72337_e > y1 && field_72339_c < z2 && field_72334_f > z1;
    }

    public boolean func_72318_a(Vector3d v) { // contains
        return func_197744_e(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public boolean func_197744_e(double x, double y, double z) { // contains
        return x >= field_72340_a && x < field_72336_d && y >= field_72338_b && y < field_72337_e && z >= field_72339_c && z < field_72334_f;
    }

    // First point where the segment from -> to enters this box, if any.
    public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to) { // rayTrace
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        double tMin = 0.0D, tMax = 1.0D;
        double[] o = { from.field_72450_a, from.field_72448_b, from.field_72449_c };
        double[] d = { dx, dy, dz };
        double[] lo = { field_72340_a, field_72338_b, field_72339_c };
        double[] hi = { field_72336_d, field_72337_e, field_72334_f };
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-7D) {
                if (o[i] < lo[i] || o[i] > hi[i]) return Optional.empty();
            } else {
                double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
                if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
                tMin = Math.max(tMin, t1);
                tMax = Math.min(tMax, t2);
                if (tMin > tMax) return Optional.empty();
            }
        }
        return Optional.of(from.func_72441_c(dx * tMin, dy * tMin, dz * tMin));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AxisAlignedBB)) return false;
        AxisAlignedBB b = (AxisAlignedBB) o;
        return Double.compare(b.field_72340_a, field_72340_a) == 0 && Double.compare(b.field_72338_b, field_72338_b) == 0
                && Double.compare(b.field_72339_c, field_72339_c) == 0 && Double.compare(b.field_72336_d, field_72336_d) == 0
                && Double.compare(b.field_72337_e, field_72337_e) == 0 && Double.compare(b.field_72334_f, field_72334_f) == 0;
    }

    @Override
    public int hashCode() {
        int h = Double.hashCode(field_72340_a);
        h = 31 * h + Double.hashCode(field_72338_b);
        h = 31 * h + Double.hashCode(field_72339_c);
        h = 31 * h + Double.hashCode(field_72336_d);
        h = 31 * h + Double.hashCode(field_72337_e);
        return 31 * h + Double.hashCode(field_72334_f);
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + "] -> [" + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}

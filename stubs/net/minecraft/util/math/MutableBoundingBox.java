// Part of the Minecraft/Forge stand-in: integer box with inclusive corners (structure bounds).
package net.minecraft.util.math;

import com.google.common.base.MoreObjects;

import net.minecraft.util.math.vector.Vector3i;

public class MutableBoundingBox {
    public int field_78897_a; // minX
    public int field_78895_b; // minY
    public int field_78896_c; // minZ
    public int field_78893_d; // maxX
    public int field_78894_e; // maxY
    public int field_78892_f; // maxZ

    public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.field_78897_a = minX;
        this.field_78895_b = minY;
        this.field_78896_c = minZ;
        this.field_78893_d = maxX;
        this.field_78894_e = maxY;
        this.field_78892_f = maxZ;
    }

    public static MutableBoundingBox func_78887_a() { // getNewBoundingBox (empty, grows with expandTo)
        return new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public boolean func_78884_a(MutableBoundingBox o) { // intersectsWith
        return field_78893_d >= o.field_78897_a && field_78897_a <= o.field_78893_d && field_78892_f >= o.field_78896_c
                && field_78896_c <= o.field_78892_f && field_78894_e >= o.field_78895_b && field_78895_b <= o.field_78894_e;
    }

    public boolean func_78885_a(int minX, int minZ, int maxX, int maxZ) { // intersectsWith (horizontal)
        return field_78893_d >= minX && field_78897_a <= maxX && field_78892_f >= minZ && field_78896_c <= maxZ;
    }

    public void func_78888_b(MutableBoundingBox o) { // expandTo
        field_78897_a = Math.min(field_78897_a, o.field_78897_a);
        field_78895_b = Math.min(field_78895_b, o.field_78895_b);
        field_78896_c = Math.min(field_78896_c, o.field_78896_c);
        field_78893_d = Math.max(field_78893_d, o.field_78893_d);
        field_78894_e = Math.max(field_78894_e, o.field_78894_e);
        field_78892_f = Math.max(field_78892_f, o.field_78892_f);
    }

    public void func_78886_a(int x, int y, int z) { // offset
        field_78897_a += x;
        field_78895_b += y;
        field_78896_c += z;
        field_78893_d += x;
        field_78894_e += y;
        field_78892_f += z;
    }

    public int func_78883_b() { // getXSize
        return field_78893_d - field_78897_a + 1;
    }

    public int func_78880_d() { // getZSize
        return field_78892_f - field_78896_c + 1;
    }

    public Vector3i func_215126_f() { // getCenter
        return new BlockPos(field_78897_a + (field_78893_d - field_78897_a + 1) / 2, field_78895_b + (field_78894_e - field_78895_b + 1) / 2,
                field_78896_c + (field_78892_f - field_78896_c + 1) / 2);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("x0", field_78897_a).add("y0", field_78895_b).add("z0", field_78896_c)
                .add("x1", field_78893_d).add("y1", field_78894_e).add("z1", field_78892_f).toString();
    }
}

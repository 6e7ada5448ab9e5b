// Part of the Minecraft/Forge stand-in: chunk coordinates (16x16 columns).
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a; // x
    public final int field_77275_b; // z

    public ChunkPos(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public ChunkPos(long packed) {
        this((int) packed, (int) (packed >> 32));
    }

    public long func_201841_a() { // asLong
        return func_77272_a(field_77276_a, field_77275_b);
    }

    public static long func_77272_a(int x, int z) { // asLong
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    public int func_180334_c() { // getXStart
        return field_77276_a << 4;
    }

    public int func_180333_d() { // getZStart
        return field_77275_b << 4;
    }

    public int func_180332_e() { // getXEnd
        return (field_77276_a << 4) + 15;
    }

    public int func_180330_f() { // getZEnd
        return (field_77275_b << 4) + 15;
    }

    public BlockPos func_206849_h() { // asBlockPos
        return new BlockPos(func_180334_c(), 0, func_180333_d());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChunkPos)) return false;
        ChunkPos c = (ChunkPos) o;
        return field_77276_a == c.field_77276_a && field_77275_b == c.field_77275_b;
    }

    @Override
    public int hashCode() {
        int i = 1664525 * field_77276_a + 1013904223;
        int j = 1664525 * (field_77275_b ^ -559038737) + 1013904223;
        return i ^ j;
    }

    @Override
    public String toString() {
        return "[" + field_77276_a + ", " + field_77275_b + "]";
    }
}

// Part of the Minecraft/Forge stand-in: integer block position (flooring double ctor, neighbours, offsets).
package net.minecraft.util.math;

import java.util.Iterator;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0); // ZERO

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(Vector3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public long func_218275_a() { // toLong
        return func_218276_a(func_177958_n(), func_177956_o(), func_177952_p());
    }

    public static long func_218276_a(int x, int y, int z) { // pack: 26 bits x, 26 bits z, 12 bits y
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public static BlockPos func_218283_e(long packed) { // fromLong
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new BlockPos(x, y, z);
    }

    public BlockPos func_177963_a(double x, double y, double z) { // add
        return x == 0 && y == 0 && z == 0 ? this
                : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177982_a(int x, int y, int z) { // add
        return x == 0 && y == 0 && z == 0 ? this
                : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177971_a(Vector3i v) { // add
        return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177973_b(Vector3i v) { // subtract
        return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p());
    }

    public BlockPos func_177984_a() { // up
        return func_177972_a(Direction.UP);
    }

    public BlockPos func_177981_b(int n) { // up(n)
        return func_177967_a(Direction.UP, n);
    }

    public BlockPos func_177977_b() { // down
        return func_177972_a(Direction.DOWN);
    }

    public BlockPos func_177979_c(int n) { // down(n)
        return func_177967_a(Direction.DOWN, n);
    }

    public BlockPos func_177978_c() { // north
        return func_177972_a(Direction.NORTH);
    }

    public BlockPos func_177964_d(int n) { // north(n)
        return func_177967_a(Direction.NORTH, n);
    }

    public BlockPos func_177968_d() { // south
        return func_177972_a(Direction.SOUTH);
    }

    public BlockPos func_177970_e(int n) { // south(n)
        return func_177967_a(Direction.SOUTH, n);
    }

    public BlockPos func_177976_e() { // west
        return func_177972_a(Direction.WEST);
    }

    public BlockPos func_177985_f(int n) { // west(n)
        return func_177967_a(Direction.WEST, n);
    }

    public BlockPos func_177974_f() { // east
        return func_177972_a(Direction.EAST);
    }

    public BlockPos func_177965_g(int n) { // east(n)
        return func_177967_a(Direction.EAST, n);
    }

    public BlockPos func_177972_a(Direction d) { // offset
        return new BlockPos(func_177958_n() + d.func_82601_c(), func_177956_o() + d.func_96559_d(), func_177952_p() + d.func_82599_e());
    }

    public BlockPos func_177967_a(Direction d, int n) { // offset(d, n)
        return n == 0 ? this
                : new BlockPos(func_177958_n() + d.func_82601_c() * n, func_177956_o() + d.func_96559_d() * n, func_177952_p() + d.func_82599_e() * n);
    }

    public BlockPos func_185334_h() { // toImmutable
        return this;
    }

    public BlockPos.Mutable func_239590_i_() { // toMutable
        return new BlockPos.Mutable(func_177958_n(), func_177956_o(), func_177952_p());
    }

    // All positions in the box between two corners (inclusive); the returned position is reused while iterating.
    public static Iterable<BlockPos> func_191531_b(int x1, int y1, int z1, int x2, int y2, int z2) { // getAllInBoxMutable
        final int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
        final int sx = Math.max(x1, x2) - minX + 1, sy = Math.max(y1, y2) - minY + 1, sz = Math.max(z1, z2) - minZ + 1;
        final long total = (long) sx * sy * sz;
        return () -> new Iterator<BlockPos>() {
            private final Mutable pos = new Mutable();
            private long i;

            @Override
            public boolean hasNext() {
                return i < total;
            }

            @Override
            public BlockPos next() {
                long n = i++;
                int x = (int) (n % sx);
                int y = (int) ((n / sx) % sy);
                int z = (int) (n / sx / sy);
                return pos.func_181079_c(minX + x, minY + y, minZ + z);
            }
        };
    }

    public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b) { // getAllInBoxMutable
        return func_191531_b(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            this(0, 0, 0);
        }

        public Mutable(int x, int y, int z) {
            super(x, y, z);
        }

        public Mutable(double x, double y, double z) {
            super(x, y, z);
        }

        @Override
        public BlockPos func_177963_a(double x, double y, double z) {
            return super.func_177963_a(x, y, z).func_185334_h();
        }

        @Override
        public BlockPos func_177982_a(int x, int y, int z) {
            return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
        }

        @Override
        public BlockPos func_177967_a(Direction d, int n) {
            return new BlockPos(func_177958_n() + d.func_82601_c() * n, func_177956_o() + d.func_96559_d() * n, func_177952_p() + d.func_82599_e() * n);
        }

        public Mutable func_181079_c(int x, int y, int z) { // setPos
            func_223471_o(x);
            func_185336_p(y);
            func_223472_q(z);
            return this;
        }

        public Mutable func_189532_c(double x, double y, double z) { // setPos
            return func_181079_c((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public Mutable func_189533_g(Vector3i v) { // setPos
            return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
        }

        public Mutable func_189536_c(Direction d) { // move
            return func_189534_a(d, 1);
        }

        public Mutable func_189534_a(Direction d, int n) { // move(d, n)
            return func_181079_c(func_177958_n() + d.func_82601_c() * n, func_177956_o() + d.func_96559_d() * n, func_177952_p() + d.func_82599_e() * n);
        }

        public Mutable func_196234_d(int x, int y, int z) { // move(dx, dy, dz)
            return func_181079_c(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
        }

        @Override
        public void func_223471_o(int x) {
            super.func_223471_o(x);
        }

        @Override
        public void func_185336_p(int y) {
            super.func_185336_p(y);
        }

        @Override
        public void func_223472_q(int z) {
            super.func_223472_q(z);
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}

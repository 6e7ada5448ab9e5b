// Part of the Minecraft/Forge stand-in: integer block position (flooring double ctor, neighbours, offsets).
package net.minecraft.util.math;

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

    public BlockPos func_177984_a() { // up
        return func_177972_a(Direction.UP);
    }

    public BlockPos func_177977_b() { // down
        return func_177972_a(Direction.DOWN);
    }

    public BlockPos func_177978_c() { // north
        return func_177972_a(Direction.NORTH);
    }

    public BlockPos func_177968_d() { // south
        return func_177972_a(Direction.SOUTH);
    }

    public BlockPos func_177976_e() { // west
        return func_177972_a(Direction.WEST);
    }

    public BlockPos func_177974_f() { // east
        return func_177972_a(Direction.EAST);
    }

    public BlockPos func_177972_a(Direction d) { // offset
        return new BlockPos(func_177958_n() + d.func_82601_c(), func_177956_o() + d.func_96559_d(), func_177952_p() + d.func_82599_e());
    }

    public BlockPos func_185334_h() { // toImmutable
        return this;
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            this(0, 0, 0);
        }

        public Mutable(int x, int y, int z) {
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

        public Mutable func_181079_c(int x, int y, int z) { // setPos
            func_223471_o(x);
            func_185336_p(y);
            func_223472_q(z);
            return this;
        }

        public Mutable func_189532_c(double x, double y, double z) { // setPos
            return func_181079_c((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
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

// Part of the Minecraft/Forge stand-in: the six block faces with axis, offsets and horizontal helpers.
package net.minecraft.util;

import java.util.Iterator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.common.collect.Iterators;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vector3i(0, -1, 0)),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vector3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vector3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vector3i(0, 0, 1)),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vector3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vector3i(1, 0, 0));

    private static final Direction[] BY_INDEX = { DOWN, UP, NORTH, SOUTH, WEST, EAST };
    private static final Direction[] BY_HORIZONTAL_INDEX = { SOUTH, WEST, NORTH, EAST };

    private final int opposite;
    private final String name;
    private final Axis axis;
    private final Vector3i directionVec;

    /**
     * The index, horizontalIndex and axisDirection arguments are taken but not stored, and
     * AxisDirection likewise drops its offset, so none of them can be read back as they can in
     * Minecraft.
     */
    Direction(int index, int opposite, int horizontalIndex, String name, AxisDirection axisDirection, Axis axis, Vector3i vec) {
        this.opposite = opposite;
        this.name = name;
        this.axis = axis;
        this.directionVec = vec;
    }

    public Direction func_176734_d() { // getOpposite
        return BY_INDEX[opposite];
    }

    public int func_82601_c() { // getXOffset
        return directionVec.func_177958_n();
    }

    public int func_96559_d() { // getYOffset
        return directionVec.func_177956_o();
    }

    public int func_82599_e() { // getZOffset
        return directionVec.func_177952_p();
    }

    public Axis func_176740_k() { // getAxis
        return axis;
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Nullable
    public static Direction func_176739_a(@Nullable String name) { // byName
        for (Direction d : BY_INDEX)
            if (d.name.equals(name))
                return d;
        return null;
    }

    public static Direction func_176731_b(int horizontalIndex) { // byHorizontalIndex
        return BY_HORIZONTAL_INDEX[Math.abs(horizontalIndex % BY_HORIZONTAL_INDEX.length)];
    }

    public static Direction func_176733_a(double angle) { // fromAngle
        return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3);
    }

    public static Direction func_210769_a(double x, double y, double z) { // getFacingFromVector
        Direction best = NORTH;
        // Because max starts at negative infinity, a zero vector yields DOWN, the first entry with
        // a dot product of 0. Minecraft starts from Float.MIN_VALUE and returns NORTH for that
        // vector.
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : BY_INDEX) {
            double v = x * d.func_82601_c() + y * d.func_96559_d() + z * d.func_82599_e();
            if (v > max) {
                max = v;
                best = d;
            }
        }
        return best;
    }

    public enum Axis implements IStringSerializable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public boolean test(Direction d) {
            return d != null && d.func_176740_k() == this;
        }

        @Override
        public String func_176610_l() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"), NEGATIVE(-1, "Towards negative");

        private final String description;

        AxisDirection(int offset, String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(new Direction[] { NORTH, EAST, SOUTH, WEST }),
        VERTICAL(new Direction[] { UP, DOWN });

        private final Direction[] facings;

        Plane(Direction[] facings) {
            this.facings = facings;
        }

        @Override
        public boolean test(Direction d) {
            for (Direction f : facings)
                if (f == d) return true;
            return false;
        }

        @Override
        public Iterator<Direction> iterator() {
            return Iterators.forArray(facings);
        }
    }
}

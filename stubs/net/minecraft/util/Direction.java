// Part of the Minecraft/Forge stand-in: the six block faces with axis, offsets and horizontal helpers.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;
import java.util.function.Predicate;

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

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vector3i directionVec;

    Direction(int index, int opposite, int horizontalIndex, String name, AxisDirection axisDirection, Axis axis, Vector3i vec) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axisDirection = axisDirection;
        this.axis = axis;
        this.directionVec = vec;
    }

    public int func_176745_a() { // getIndex
        return index;
    }

    public int func_176736_b() { // getHorizontalIndex
        return horizontalIndex;
    }

    public AxisDirection func_176743_c() { // getAxisDirection
        return axisDirection;
    }

    public Direction func_176734_d() { // getOpposite
        return BY_INDEX[opposite];
    }

    public Direction func_176746_e() { // rotateY (clockwise seen from above)
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public Direction func_176735_f() { // rotateYCCW
        switch (this) {
            case NORTH: return WEST;
            case WEST: return SOUTH;
            case SOUTH: return EAST;
            case EAST: return NORTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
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

    public String func_176742_j() { // getName2
        return name;
    }

    public Axis func_176740_k() { // getAxis
        return axis;
    }

    public float func_185119_l() { // getHorizontalAngle
        return (float) ((horizontalIndex & 3) * 90);
    }

    public Vector3i func_176730_m() { // getDirectionVec
        return directionVec;
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static Direction func_176739_a(String name) { // byName
        if (name == null) return null;
        for (Direction d : BY_INDEX)
            if (d.name.equals(name)) return d;
        return null;
    }

    public static Direction func_82600_a(int index) { // byIndex
        return BY_INDEX[Math.abs(index % BY_INDEX.length)];
    }

    public static Direction func_176731_b(int horizontalIndex) { // byHorizontalIndex
        return BY_HORIZONTAL_INDEX[Math.abs(horizontalIndex % BY_HORIZONTAL_INDEX.length)];
    }

    public static Direction func_176733_a(double angle) { // fromAngle
        return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3);
    }

    public static Direction func_239631_a_(Random rand) { // getRandomDirection
        return values()[rand.nextInt(6)];
    }

    public static Direction func_181076_a(AxisDirection ad, Axis axis) { // getFacingFromAxis
        for (Direction d : BY_INDEX)
            if (d.axisDirection == ad && d.axis == axis) return d;
        throw new IllegalArgumentException("No such direction: " + ad + " " + axis);
    }

    public static Direction func_210769_a(double x, double y, double z) { // getFacingFromVector
        Direction best = NORTH;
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

        public String func_176719_a() { // getName2
            return name;
        }

        public boolean func_200128_b() { // isVertical
            return this == Y;
        }

        public boolean func_176722_c() { // isHorizontal
            return this != Y;
        }

        public int func_196052_a(int x, int y, int z) { // getCoordinate
            return this == X ? x : this == Y ? y : z;
        }

        public double func_196051_a(double x, double y, double z) { // getCoordinate
            return this == X ? x : this == Y ? y : z;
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

        private final int offset;
        private final String description;

        AxisDirection(int offset, String description) {
            this.offset = offset;
            this.description = description;
        }

        public int func_179524_a() { // getOffset
            return offset;
        }

        public AxisDirection func_197520_c() { // inverted
            return this == POSITIVE ? NEGATIVE : POSITIVE;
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

        public Direction func_179518_a(Random rand) { // random
            return facings[rand.nextInt(facings.length)];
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

// Part of the Minecraft/Forge stand-in: quarter-turn rotations around Y (templates), incl. a random one.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Rotation func_185830_a(Rotation other) { // add
        return values()[(ordinal() + other.ordinal()) & 3];
    }

    public Direction func_185831_a(Direction d) { // rotate
        if (d.func_176740_k() == Direction.Axis.Y) return d;
        switch (this) {
            case CLOCKWISE_90: return d.func_176746_e();
            case CLOCKWISE_180: return d.func_176734_d();
            case COUNTERCLOCKWISE_90: return d.func_176735_f();
            default: return d;
        }
    }

    public int func_185833_a(int rotation, int positionCount) { // rotate an index out of positionCount
        switch (this) {
            case CLOCKWISE_90: return (rotation + positionCount / 4) % positionCount;
            case CLOCKWISE_180: return (rotation + positionCount / 2) % positionCount;
            case COUNTERCLOCKWISE_90: return (rotation + positionCount * 3 / 4) % positionCount;
            default: return rotation;
        }
    }

    public static Rotation func_222466_a(Random rand) { // randomRotation
        return values()[rand.nextInt(values().length)];
    }

    public static List<Rotation> func_222467_b(Random rand) { // shuffledRotations
        List<Rotation> list = new ArrayList<Rotation>(Arrays.asList(values()));
        Collections.shuffle(list, rand);
        return list;
    }
}

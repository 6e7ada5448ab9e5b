// Part of the Minecraft/Forge stand-in: quarter-turn rotations around Y (templates), incl. a random one.
package net.minecraft.util;

import java.util.Random;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public static Rotation func_222466_a(Random rand) { // randomRotation
        return values()[rand.nextInt(values().length)];
    }
}

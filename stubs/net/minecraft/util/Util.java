// Part of the Minecraft/Forge stand-in: small general helpers.
package net.minecraft.util;

import java.util.Random;

public class Util {
    public static <T> T func_240989_a_(T[] values, Random rand) { // getRandomObject
        return values[rand.nextInt(values.length)];
    }
}

// Part of the Minecraft/Forge stand-in: small general helpers.
package net.minecraft.util;

import java.util.Random;
import java.util.UUID;

public class Util {
    public static final UUID field_240973_b_ = new UUID(0L, 0L); // DUMMY_UUID

    public static <T> T func_240989_a_(T[] values, Random rand) { // getRandomObject
        return values[rand.nextInt(values.length)];
    }
}

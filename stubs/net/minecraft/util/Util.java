// Part of the Minecraft/Forge stand-in: small general helpers.
package net.minecraft.util;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public class Util {
    public static <T> T func_240989_a_(T[] values, Random rand) { // getRandomObject
        return values[rand.nextInt(values.length)];
    }

    public static <T> T func_240988_a_(List<T> values, Random rand) { // getRandomObject
        return values.get(rand.nextInt(values.size()));
    }

    public static <T> T func_200696_a(T object, Consumer<T> consumer) { // make
        consumer.accept(object);
        return object;
    }

    public static long func_211177_b() { // milliTime
        return System.nanoTime() / 1000000L;
    }
}

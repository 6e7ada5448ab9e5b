// Part of the Minecraft/Forge stand-in: the host's maths helpers (table sine, flooring, clamps, lerps).
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    private static final float[] SIN_TABLE = new float[65536];

    static {
        for (int i = 0; i < 65536; ++i)
            SIN_TABLE[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D);
    }

    public static float func_76126_a(float value) { // sin
        return SIN_TABLE[(int) (value * 10430.378F) & 65535];
    }

    public static float func_76134_b(float value) { // cos
        return SIN_TABLE[(int) (value * 10430.378F + 16384.0F) & 65535];
    }

    public static float func_76129_c(float value) { // sqrt
        return (float) Math.sqrt(value);
    }

    public static float func_76133_a(double value) { // sqrt
        return (float) Math.sqrt(value);
    }

    public static int func_76141_d(float value) { // floor
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int func_76128_c(double value) { // floor
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static long func_76124_d(double value) { // lfloor
        long i = (long) value;
        return value < i ? i - 1L : i;
    }

    public static int func_76123_f(float value) { // ceil
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int func_76143_f(double value) { // ceil
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static float func_76135_e(float value) { // abs
        return Math.abs(value);
    }

    public static int func_76130_a(int value) { // abs
        return Math.abs(value);
    }

    public static int func_76125_a(int num, int min, int max) { // clamp
        if (num < min) return min;
        return num > max ? max : num;
    }

    public static float func_76131_a(float num, float min, float max) { // clamp
        if (num < min) return min;
        return num > max ? max : num;
    }

    public static double func_151237_a(double num, double min, double max) { // clamp
        if (num < min) return min;
        return num > max ? max : num;
    }

    public static float func_219799_g(float pct, float start, float end) { // lerp
        return start + pct * (end - start);
    }

    public static double func_219803_d(double pct, double start, double end) { // lerp
        return start + pct * (end - start);
    }

    public static float func_76142_g(float value) { // wrapDegrees
        float f = value % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double func_76138_g(double value) { // wrapDegrees
        double d = value % 360.0D;
        if (d >= 180.0D) d -= 360.0D;
        if (d < -180.0D) d += 360.0D;
        return d;
    }

    public static int func_180184_b(int x, int y) { // positiveModulo
        return Math.floorMod(x, y);
    }

    public static double func_76132_a(double a, double b) { // absMax
        if (a < 0.0D) a = -a;
        if (b < 0.0D) b = -b;
        return a > b ? a : b;
    }

    public static int func_76136_a(Random rand, int min, int max) { // nextInt (inclusive)
        return min >= max ? min : rand.nextInt(max - min + 1) + min;
    }

    public static float func_151240_a(Random rand, float min, float max) { // nextFloat
        return min >= max ? min : rand.nextFloat() * (max - min) + min;
    }

    public static double func_82716_a(Random rand, double min, double max) { // nextDouble
        return min >= max ? min : rand.nextDouble() * (max - min) + min;
    }

    public static double func_181159_b(double y, double x) { // atan2
        return Math.atan2(y, x);
    }

    public static int func_154354_b(int value, int interval) { // roundUp
        if (interval == 0) return 0;
        if (value == 0) return interval;
        if (value < 0) interval *= -1;
        int i = value % interval;
        return i == 0 ? value : value + interval - i;
    }
}

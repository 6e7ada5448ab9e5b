// Part of the Minecraft/Forge stand-in: the host's maths helpers (table sine, flooring, clamps, lerps).
package net.minecraft.util.math;

public class MathHelper {
    private static final float[] SIN_TABLE = new float[65536];

    static {
        for (int i = 0; i < 65536; ++i)
            SIN_TABLE[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D);
    }

    public static float func_76134_b(float value) { // cos
        return SIN_TABLE[(int) (value * 10430.378F + 16384.0F) & 65535];
    }

    public static float func_76133_a(double value) { // sqrt
        return (float) Math.sqrt(value);
    }

    public static int func_76128_c(double value) { // floor
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static float func_76131_a(float num, float min, float max) { // clamp
        if (num < min) return min;
        return num > max ? max : num;
    }

    public static float func_219799_g(float pct, float start, float end) { // lerp
        return start + pct * (end - start);
    }

    public static double func_219803_d(double pct, double start, double end) { // lerp
        return start + pct * (end - start);
    }
}

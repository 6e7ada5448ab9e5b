// Part of the Minecraft/Forge stand-in: coloured dust particle (r, g, b, scale clamped to 0.01..4).
package net.minecraft.particles;

import java.util.Locale;

import net.minecraft.util.math.MathHelper;

public class RedstoneParticleData implements IParticleData {
    public static final RedstoneParticleData field_197564_a = new RedstoneParticleData(1.0F, 0.0F, 0.0F, 1.0F); // REDSTONE_DUST
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public RedstoneParticleData(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = MathHelper.func_76131_a(alpha, 0.01F, 4.0F);
    }

    @Override
    public ParticleType<RedstoneParticleData> func_197554_b() {
        return ParticleTypes.field_197619_l;
    }

    @Override
    public String func_197555_a() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", func_197554_b().getRegistryName(), red, green, blue, alpha);
    }

    public float func_197564_d() { // getRed
        return red;
    }

    public float func_197565_e() { // getGreen
        return green;
    }

    public float func_197566_f() { // getBlue
        return blue;
    }

    public float func_197567_g() { // getAlpha (scale)
        return alpha;
    }
}

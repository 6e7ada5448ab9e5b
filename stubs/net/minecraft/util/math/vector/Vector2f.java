// Part of the Minecraft/Forge stand-in: float 2-vector (pitch/yaw pair of a command source).
package net.minecraft.util.math.vector;

public class Vector2f {
    public static final Vector2f field_189974_a = new Vector2f(0.0F, 0.0F); // ZERO
    public final float field_189982_i; // x
    public final float field_189983_j; // y

    public Vector2f(float x, float y) {
        this.field_189982_i = x;
        this.field_189983_j = y;
    }
}

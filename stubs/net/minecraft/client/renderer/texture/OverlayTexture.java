// Part of the Minecraft/Forge stand-in: packed overlay coordinates (hurt tint / TNT flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 10 << 16; // NO_OVERLAY: u 0, v 10

    // Stand-in: the white flash of primed TNT (u 15, v 10).
    public static final int WHITE_FLASH = 10 << 16 | 15;
}

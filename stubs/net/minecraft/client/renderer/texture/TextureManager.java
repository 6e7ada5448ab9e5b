// Part of the Minecraft/Forge stand-in: records texture bindings and the blits drawn with the bound texture.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bindings = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    private ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) { // bindTexture
        // Only stores and logs the location; the game's bindTexture loads the texture on first use
        // and binds it for drawing.
        bound = texture;
        bindings.add(texture);
    }

    // Stand-in: records a blit of the bound texture at its screen position.
    public void blit(MatrixStack ms, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        double[] p = ms.apply(x, y, 0);
        float[] o = RenderSystem.getOffset();
        blits.add(new Blit(bound, (int) Math.round(p[0] + o[0]), (int) Math.round(p[1] + o[1]), u, v, w, h, texW, texH));
    }

    public static class Blit {
        public final ResourceLocation texture;
        public final int x, y, width, height, textureWidth, textureHeight;
        public final float u, v;

        public Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
            this.texture = texture;
            this.x = x;
            this.y = y;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
        }

        @Override
        public String toString() {
            return texture + " " + width + "x" + height + " at " + x + "," + y;
        }
    }
}

// Part of the Minecraft/Forge stand-in: base of GUI elements; blit is recorded by the texture manager.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
    // blit: the bound texture's (u, v, w, h) region drawn at (x, y)
    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        Minecraft.func_71410_x().func_110434_K().blit(matrixStack, x, y, u, v, width, height, textureWidth, textureHeight);
    }
}

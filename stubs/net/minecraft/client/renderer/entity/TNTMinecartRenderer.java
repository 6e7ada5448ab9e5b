// Part of the Minecraft/Forge stand-in: holds the static "draw a block, maybe flashing white" used for primed TNT.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class TNTMinecartRenderer {
    // renderTntFlash: recorded as kind "block" with the state; a flash uses OverlayTexture.WHITE_FLASH
    public static void func_229127_a_(BlockState state, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight,
            boolean flash) {
        buffer.getBuffer(RenderType.func_228638_b_(AtlasTexture.field_110575_b)).record("block", state, matrixStack,
                packedLight, flash ? OverlayTexture.WHITE_FLASH : OverlayTexture.field_229196_a_);
    }
}

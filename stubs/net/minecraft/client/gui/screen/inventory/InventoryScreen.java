// Part of the Minecraft/Forge stand-in: the player inventory screen; only its entity preview is used (recorded).
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.LivingEntity;

public class InventoryScreen {
    // drawEntityOnScreen: recorded in the render manager's previews with its screen position
    public static void func_228187_a_(int posX, int posY, int scale, float mouseX, float mouseY, LivingEntity entity) {
        float[] o = RenderSystem.getOffset();
        EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
        IRenderTypeBuffer.Impl drawn = new IRenderTypeBuffer.Impl();
        MatrixStack ms = new MatrixStack();
        ms.func_227861_a_(posX + o[0], posY + o[1], 1050.0D);
        ms.func_227862_a_(scale, scale, -scale);
        manager.previews.add(new EntityRendererManager.Preview(entity, (int) (posX + o[0]), (int) (posY + o[1]), scale, mouseX,
                mouseY, drawn));
        manager.func_229084_a_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, ms, drawn, 15728880);
    }
}

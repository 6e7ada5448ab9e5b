// Part of the Minecraft/Forge stand-in: draws item stacks, recorded (GUI icons with their screen position).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public final List<Icon> guiItems = new ArrayList<>(); // icons drawn by func_175042_a, in screen coordinates

    public void func_175042_a(ItemStack stack, int x, int y) { // renderItemIntoGUI
        float[] o = RenderSystem.getOffset();
        guiItems.add(new Icon(stack, (int) (x + o[0]), (int) (y + o[1])));
    }

    // Stand-in: an item drawn in the world (thrown items), recorded into the buffer.
    public void renderItem(ItemStack stack, MatrixStack ms, IRenderTypeBuffer buffer, int light) {
        buffer.getBuffer(RenderType.func_228638_b_(AtlasTexture.field_110575_b)).record("item", stack, ms, light,
                OverlayTexture.field_229196_a_);
    }

    public static class Icon {
        public final ItemStack stack;
        public final int x;
        public final int y;

        public Icon(ItemStack stack, int x, int y) {
            this.stack = stack;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return stack + " at " + x + "," + y;
        }
    }
}

// Part of the Minecraft/Forge stand-in: a button drawn from a region of its own texture (lower region when hovered).
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class ImageButton extends Button {
    private final ResourceLocation texture;
    private final int xTexStart;
    private final int yTexStart;
    private final int yDiffText;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffText, ResourceLocation texture,
            Button.IPressable onPress) {
        super(x, y, width, height, StringTextComponent.field_240750_d_, onPress);
        this.texture = texture;
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.yDiffText = yDiffText;
    }

    @Override
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        func_238463_a_(matrixStack, field_230690_l_, field_230691_m_, xTexStart, yTexStart + (func_230449_g_() ? yDiffText : 0),
                field_230688_j_, field_230689_k_, 256, 256);
    }
}

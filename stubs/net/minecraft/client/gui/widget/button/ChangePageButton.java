// Part of the Minecraft/Forge stand-in: the book's 23x13 forward/back arrow.
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class ChangePageButton extends Button {
    private static final ResourceLocation BOOK = new ResourceLocation("textures/gui/book.png");
    private final boolean isForward;

    /**
     * playTurnSound is ignored here, and no sound plays on press, unlike vanilla's page-turn
     * sound.
     */
    public ChangePageButton(int x, int y, boolean isForward, Button.IPressable onPress, boolean playTurnSound) {
        super(x, y, 23, 13, StringTextComponent.field_240750_d_, onPress);
        this.isForward = isForward;
    }

    @Override
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(BOOK);
        func_238463_a_(matrixStack, field_230690_l_, field_230691_m_, func_230449_g_() ? 23 : 0, isForward ? 192 : 205, 23, 13,
                256, 256);
    }

    // Stand-in reader.
    public boolean isForward() {
        return isForward;
    }
}

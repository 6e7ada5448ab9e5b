// Part of the Minecraft/Forge stand-in: a clickable rectangle with a message.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
    protected static final ResourceLocation field_230687_i_ = new ResourceLocation("textures/gui/widgets.png"); // WIDGETS_LOCATION
    public int field_230690_l_; // x
    public int field_230691_m_; // y
    public int field_230688_j_; // width
    public int field_230689_k_; // height
    public boolean field_230693_o_ = true; // active
    public boolean field_230694_p_ = true; // visible
    protected boolean field_230692_n_; // isHovered
    private ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent title) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = title;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) { // render
        if (!field_230694_p_)
            return;
        field_230692_n_ = mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_
                && mouseY < field_230691_m_ + field_230689_k_;
        func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
    }

    // renderButton: the vanilla button face and its centred message
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(field_230687_i_);
        // An inactive button still gets the normal or hovered face here, while vanilla uses the
        // disabled face at v 46; vanilla also draws the face as two halves.
        func_238463_a_(matrixStack, field_230690_l_, field_230691_m_, 0, 46 + (field_230692_n_ ? 40 : 20), field_230688_j_,
                field_230689_k_, 256, 256);
        FontRenderer font = mc.field_71466_p;
        String text = message.getString();
        font.func_238421_b_(matrixStack, text, field_230690_l_ + field_230688_j_ / 2 - font.func_78256_a(text) / 2,
                field_230691_m_ + (field_230689_k_ - 8) / 2, field_230693_o_ ? 16777215 : 10526880);
    }

    public void func_230982_a_(double mouseX, double mouseY) { // onClick
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) { // mouseClicked
        // No click sound is played here, unlike vanilla.
        if (button == 0 && func_231047_b_(mouseX, mouseY)) {
            func_230982_a_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public boolean func_231047_b_(double mouseX, double mouseY) { // isMouseOver
        return field_230693_o_ && field_230694_p_ && mouseX >= field_230690_l_ && mouseY >= field_230691_m_
                && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
    }

    public boolean func_230449_g_() { // isHovered
        return field_230692_n_;
    }

    public ITextComponent func_230458_i_() { // getMessage
        return message;
    }
}

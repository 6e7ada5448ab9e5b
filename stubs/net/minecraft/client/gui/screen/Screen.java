// Part of the Minecraft/Forge stand-in: a GUI screen with buttons that can be clicked, keys, and layout for a window size.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_; // title
    protected final List<Widget> field_230710_m_ = new ArrayList<>(); // buttons
    protected Minecraft field_230706_i_; // minecraft
    protected ItemRenderer field_230707_j_; // itemRenderer
    public int field_230708_k_; // width
    public int field_230709_l_; // height
    protected FontRenderer field_230712_o_; // font

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) { // render
        for (Widget w : field_230710_m_)
            w.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    public void func_230446_a_(MatrixStack matrixStack) { // renderBackground: the dimmed backdrop, nothing recorded
    }

    protected <T extends Widget> T func_230480_a_(T button) { // addButton
        field_230710_m_.add(button);
        return button;
    }

    // init(Minecraft, width, height): lays the screen out again from scratch
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230707_j_ = minecraft.func_175599_af();
        this.field_230712_o_ = minecraft.field_71466_p;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        field_230710_m_.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() { // init
    }

    public void func_231023_e_() { // tick
    }

    public void func_231164_f_() { // onClose: the screen is being removed
    }

    public void func_231175_as__() { // closeScreen
        field_230706_i_.func_147108_a(null);
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) { // keyPressed; Escape closes
        if (keyCode == 256) {
            func_231175_as__();
            return true;
        }
        return false;
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) { // mouseClicked: the first widget hit takes it
        for (Widget w : new ArrayList<>(field_230710_m_))
            if (w.func_231044_a_(mouseX, mouseY, button))
                return true;
        return false;
    }

    // Stand-in test hooks: the buttons in the order added, and a left click on the centre of one of them.
    public List<Widget> buttons() {
        return Collections.unmodifiableList(field_230710_m_);
    }
}

// Part of the Minecraft/Forge stand-in: a screen showing a container: centred panel, background and foreground layers.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected int field_146999_f = 176; // xSize
    protected int field_147000_g = 166; // ySize
    protected int field_147003_i; // guiLeft
    protected int field_147009_r; // guiTop
    protected final T field_147002_h; // container
    protected final PlayerInventory field_213127_e; // playerInventory

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = playerInventory;
    }

    @Override
    protected void func_231160_c_() {
        field_147003_i = (field_230708_k_ - field_146999_f) / 2;
        field_147009_r = (field_230709_l_ - field_147000_g) / 2;
    }

    // render: background layer, widgets, then the foreground layer drawn relative to the panel corner
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // No slots, hovered-slot highlight or carried item are drawn here, unlike vanilla's
        // render, which draws them between the two layers.
        func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        RenderSystem.pushMatrix();
        RenderSystem.translatef(field_147003_i, field_147009_r, 0.0F);
        func_230451_b_(matrixStack, mouseX, mouseY);
        RenderSystem.popMatrix();
    }

    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY); // background

    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) { // foreground: the title
        field_230712_o_.func_238421_b_(matrixStack, field_230704_d_.getString(), 8.0F, 6.0F, 4210752);
    }

    protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) { // renderHoveredTooltip: no slots, nothing
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) { // Escape, or E (inventory key), closes
        if (super.func_231046_a_(keyCode, scanCode, modifiers))
            return true;
        // The key is fixed at 69 here, while vanilla checks the configured inventory key binding
        // and also handles the hotbar and drop keys.
        if (keyCode == 69) {
            field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return false;
    }

    @Override
    public void func_231164_f_() {
        if (field_230706_i_ != null && field_230706_i_.field_71439_g != null)
            field_147002_h.func_75134_a(field_230706_i_.field_71439_g.getEntity());
    }
}

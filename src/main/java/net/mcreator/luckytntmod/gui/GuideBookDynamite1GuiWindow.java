/*
 * Client-only guide book page that shows one block of translated dynamite information between a
 * centred title and the page number. The container's world, position and player are copied in the
 * constructor, and the panel is fixed at 146 by 180, centred in the window. The foreground
 * replaces the system cursor with a dynamite image drawn at the mouse. Init adds a home button (id
 * 0) and a next-page button (id 2). Each one both sends a message to the server and calls the
 * handler directly.
 */
package net.mcreator.luckytntmod.gui;

import Custom.gui.GUIHomeButton;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class GuideBookDynamite1GuiWindow extends ContainerScreen<GuideBookDynamite1Gui.GuiContainerMod> {
	private World world;
	/**
	 * Copied from the container and sent back unchanged with each button id.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Shares GuideBook2Gui's static map rather than holding its own.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookDynamite1GuiWindow(GuideBookDynamite1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes set the centring offset used for the background and the cursor, and the
		// bottom row used for the buttons and the page number.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The last call runs after super so that whatever it draws is not covered by the panel.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Blending and a white tint are set before binding the background, so the texture draws in
		// its own colours with transparency.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Example: a 300-tall window gives l = (300 - 180) / 2 = 60.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Restores blending to off once the background is drawn.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Code 256 closes the screen and stops there; all other keys reach the base handler.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.func_71410_x();
		long handle = minecraft.func_228018_at_().func_198092_i();
		// Hide the system cursor; a dynamite cursor is drawn below instead
		GLFW.glfwSetInputMode(handle, 208897, 212994);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), (float) (this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2), 10F, -10066330);
		// Body text starts at x = 10, y = 28, with a width of 125.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.guide.dynamite.info"), 10, 28, 125, -16777216);
		// The page number is an int cast of the stored value, centred horizontally and drawn 15
		// pixels above the panel's bottom edge.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), (float) (this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2), (float) (this.field_147000_g - 15), -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The cursor position is the mouse minus the panel's centring offset, moved 4 left and 3
		// up; it is drawn last in this layer, so it covers the text.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Paired with the true set in init; removing either call leaves the setting out of step.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Home button 12 pixels square at panel x + 30 and panel y + 160; it notifies the server
		// with id 0 and runs the same action locally.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite1Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookDynamite1Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// Forward arrow at panel x + 146 - 30 = panel x + 116 on the bottom row; it sends id 2 to
		// both sides.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite1Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookDynamite1Gui.handleButtonAction(entity, 2, x, y, z);
		}, true));
	}
}

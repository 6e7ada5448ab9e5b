/*
 * Client-side guide screen that draws a centred 146 by 180 background, a title, a headline with
 * wrapped body text, the page number read from the player's persistent data, and a dynamite cursor
 * in place of the hidden system pointer. Coordinates and the player come from the
 * GuideBook1Gui.GuiContainerMod passed in. Its two page buttons each send a ButtonPressedMessage
 * to the server and also run GuideBook1Gui.handleButtonAction locally with the same index.
 */
package net.mcreator.luckytntmod.gui;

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
public class GuideBook1GuiWindow extends ContainerScreen<GuideBook1Gui.GuiContainerMod> {

	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	/**
	 * Copies position and player from the container; the 146 and 180 set below act as the panel
	 * width and height for centring, the background blit and text placement.
	 */
	public GuideBook1GuiWindow(GuideBook1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 146;
		this.field_147000_g = 180;

	}
	private static final HashMap guistate = GuideBook1Gui.guistate;

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: func_230446_a_ draws first, beneath what super draws, and func_230459_a_
		// draws last, on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centring offsets: with field_230708_k_ = 400, k = (400 - 146) / 2 = 127; l does the same
		// with field_230709_l_ and 180.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Blending is switched off again so drawing after this method is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed by calling func_71053_j on the player and returning true; every
		// other key goes to super.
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
		// hide the system cursor; a dynamite cursor is drawn instead
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);

		// Centred by starting at half the panel width (73) minus half the text width; a 60-pixel
		// title starts at 73 - 30 = 43.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.page2.infoheadline").getString(), 10, 28, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.guide.page2.info"), 10, 37, 118, -16777216);

		// current page number
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);

		//render mouse cursor
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Drawn 16 by 16 at the mouse position minus the k and l offsets, then 4 and 3 more, so it
		// sits up and left of the pointer; mouseX 200 with offset 127 gives 69.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Passes false to undo the true set in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The left button (false) sends index 0 and the right (true) index 1, both placed 20
		// pixels above the panel bottom.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBook1Gui.ButtonPressedMessage(0, x, y, z));
			GuideBook1Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBook1Gui.ButtonPressedMessage(1, x, y, z));
			GuideBook1Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

/*
 * Client-only guide-book page that shows five more dynamite items, each as an icon beside its
 * translated description, on a 146 by 180 panel centred in the window. The constructor takes the
 * world, block position and player from the container, the background pass draws the panel
 * texture, and the foreground pass draws the title, page number, entries and a textured cursor in
 * panel-local coordinates. Setup adds a home button and a back button, and each press is both sent
 * to the server and handled locally through GuideBookDynamite3Gui.handleButtonAction with the same
 * id.
 */
package net.mcreator.luckytntmod.gui;

import Custom.gui.GUIHomeButton;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.item.GravityDynamiteItem;
import net.mcreator.luckytntmod.item.HomingDynamiteItem;
import net.mcreator.luckytntmod.item.LuckyDynamiteItem;
import net.mcreator.luckytntmod.item.MultiplyingDynamiteItem;
import net.mcreator.luckytntmod.item.RainbowDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(value = Dist.CLIENT)
public class GuideBookDynamite3GuiWindow extends ContainerScreen<GuideBookDynamite3Gui.GuiContainerMod> {
	/**
	 * Filled from the container; x, y and z go into every ButtonPressedMessage so the server gets
	 * the block position.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Shares the one map object stored in GuideBook2Gui.guistate rather than owning a map of its
	 * own.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;
	public GuideBookDynamite3GuiWindow(GuideBookDynamite3Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The fixed panel size in pixels that all layout, centring and cursor maths below rely on.
		this.field_146999_f = 146;
		this.field_147000_g = 180; 
	}
	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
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
		// The left and top of the centred panel, shadowing the position fields; in a window 300
		// pixels tall, (300 - 180) / 2 = 60.
		int x = (this.field_230708_k_ - this.field_146999_f) / 2;
		int y = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, x, y, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();

	}
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// GLFW key 256 is escape: the screen closes through the player, and true marks the key as
		// consumed.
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
		Minecraft mc = Minecraft.func_71410_x();
		// hide the system cursor; a dynamite cursor is drawn at the mouse position below
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		// The title x is half the panel width minus half the text width, so the title stays
		// centred for any translation length.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2
				- this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10f, -10066330);

		// Reads the page as a double from the player's persistent data, truncates it to int, and
		// centres it at y 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (this.entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2
				- this.field_230712_o_.func_78256_a(Integer.toString((int) (this.entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);

		// The gravity and rainbow entries wrap at 115 pixels, while the lucky entry wraps at 120.
		this.field_230707_j_.func_175042_a(new ItemStack(GravityDynamiteItem.block), 5, 25);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.gravity"), 23, 25, 115, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(RainbowDynamiteItem.block), 5, 41);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.rainbow"), 23, 44, 115, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(LuckyDynamiteItem.block), 5, 73);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.lucky"), 23, 73, 120, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(MultiplyingDynamiteItem.block), 5, 89);
		// The multiplying and homing lines are drawn without wrapping, so long translations run
		// past the panel width.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.dynamite.multiplying").getString(), 23, 94, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(HomingDynamiteItem.block), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.dynamite.homing").getString(), 23, 109, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Subtracts the panel's centring offset from the mouse position and then shifts the 16 by
		// 16 cursor 4 left and 3 up, so it follows the pointer in panel-local space.
		func_238463_a_(ms,mouseX-(this.field_230708_k_-this.field_146999_f)/2-4,mouseY-(this.field_230709_l_-this.field_147000_g)/2-3,0,0,16,16,16,16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Disables key repeat to match the enable made during setup.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Enables key repeat while this screen is open.
		minecraft.field_195559_v.func_197967_a(true);
		// The home button (id 0) sits 30 pixels in from the left, 20 pixels above the panel's
		// bottom edge.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12,
				new Button.IPressable() {
					public void func_230930_b_(Button button) {
						LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite3Gui.ButtonPressedMessage(0, x, y, z));
						GuideBookDynamite3Gui.handleButtonAction(entity, 0, x, y, z);
					}
				}, new ResourceLocation("luckytntmod:textures/home_button.png")));

		// The back button (id 1) points backward and plays the page-turn sound; this page adds no
		// forward button.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false,
				new Button.IPressable() {
					public void func_230930_b_(Button button) {
						LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite3Gui.ButtonPressedMessage(1, x, y, z));
						GuideBookDynamite3Gui.handleButtonAction(entity, 1, x, y, z);
					}
				}, true));
	}
}

/*
 * Client-only guide-book page that lists five dynamite items, each with its icon and translated
 * description, on a 146 by 180 panel centred in the window. The constructor copies the world,
 * block position and player from the container. The background pass draws the panel texture, and
 * the foreground pass draws the title, page number, item entries and a textured mouse cursor in
 * panel-local coordinates. Setup adds home, back and forward buttons; each press sends a
 * ButtonPressedMessage to the server and also runs GuideBookDynamite2Gui.handleButtonAction on the
 * client with the same id.
 */
package net.mcreator.luckytntmod.gui;

import Custom.gui.GUIHomeButton;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.item.ChemicalDynamiteItem;
import net.mcreator.luckytntmod.item.DiggingDynamiteItem;
import net.mcreator.luckytntmod.item.DynamiteFireworkItem;
import net.mcreator.luckytntmod.item.FloatingDynamiteItem;
import net.mcreator.luckytntmod.item.SpiralDynamiteItem;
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
public class GuideBookDynamite2GuiWindow extends ContainerScreen<GuideBookDynamite2Gui.GuiContainerMod> {
	/**
	 * Copied from the container at construction; x, y and z are the block position sent with every
	 * button press.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as GuideBook2Gui.guistate, so every screen that declares it this
	 * way shares one map.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;
	public GuideBookDynamite2GuiWindow(GuideBookDynamite2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height in pixels; the background, centring maths, text layout and cursor
		// offset all assume 146 by 180.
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
		// Centres the panel in the window, and these locals shadow the position fields; for
		// example, a 480-pixel-wide window gives (480 - 146) / 2 = 167.
		int x = (this.field_230708_k_ - this.field_146999_f) / 2;
		int y = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, x, y, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();


	}
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the GLFW escape key code; the player closes the screen, and returning true keeps
		// the superclass from also handling the key.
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
		// Centres the title on the panel as half the panel width minus half the text width, so a
		// 60-pixel title starts at 73 - 30 = 43; the colour is opaque grey, 0xFF666666.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2
				- this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10f, -10066330);

		// The page number is stored as a double in the player's persistent data and truncated to
		// int, then centred 15 pixels above the bottom edge (y 165) in opaque black.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (this.entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2
				- this.field_230712_o_.func_78256_a(Integer.toString((int) (this.entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);

		// Icons sit at x 5 and their text at x 23; wrapped entries get a width limit of 120 or
		// 115, and every y position is set by hand, so longer translations do not push later
		// entries down.
		this.field_230707_j_.func_175042_a(new ItemStack(DynamiteFireworkItem.block), 5, 25);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.dynamite_firework"), 23, 29, 120, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(FloatingDynamiteItem.block), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.dynamite.floating").getString(), 23, 62, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(DiggingDynamiteItem.block), 5, 73);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.digging"), 23, 73, 120, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(SpiralDynamiteItem.block), 5, 105);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.spiral"), 23, 105, 120, -16777216);
		this.field_230707_j_.func_175042_a(new ItemStack(ChemicalDynamiteItem.block), 5, 121);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.dynamite.chemical"), 23, 125, 115, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Turns screen mouse coordinates into panel-local ones by subtracting the centring offset,
		// then shifts 4 left and 3 up; mouse x 200 in a 480-wide window gives 200 - 167 - 4 = 29.
		func_238463_a_(ms,mouseX-(this.field_230708_k_-this.field_146999_f)/2-4,mouseY-(this.field_230709_l_-this.field_147000_g)/2-3,0,0,16,16,16,16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns key repeat back off, pairing the switch made during setup.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Setup runs again when the window is resized, so the buttons below are placed from the
		// current panel origin each time.
		minecraft.field_195559_v.func_197967_a(true);
		// All buttons share a bottom row 20 pixels above the panel's lower edge; ids are 0 for
		// home, 1 for back and 2 for forward.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12,
				new Button.IPressable() {
					public void func_230930_b_(Button button) {
						// These x, y and z are the block-position fields, not the locals of the
						// background method.
						LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite2Gui.ButtonPressedMessage(0, x, y, z));
						GuideBookDynamite2Gui.handleButtonAction(entity, 0, x, y, z);
					}
				}, new ResourceLocation("luckytntmod:textures/home_button.png")));

		// false makes this a backward page button, and the trailing true turns on its page-turn
		// sound.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false,
				new Button.IPressable() {
					public void func_230930_b_(Button button) {
						LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite2Gui.ButtonPressedMessage(1, x, y, z));
						GuideBookDynamite2Gui.handleButtonAction(entity, 1, x, y, z);
					}
				}, true));
		
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true,
				new Button.IPressable() {
					public void func_230930_b_(Button button) {
						LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamite2Gui.ButtonPressedMessage(2, x, y, z));
						GuideBookDynamite2Gui.handleButtonAction(entity, 2, x, y, z);
					}
				}, true));
	}
}

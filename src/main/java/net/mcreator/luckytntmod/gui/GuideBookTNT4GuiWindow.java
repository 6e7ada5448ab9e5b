/*
 * Draws one page of the TNT guide book: a centred background panel listing eight TNT blocks, each
 * as its item icon beside a translated label, with the book title at the top and the player's
 * current page number at the bottom. The container supplies the block position and the player, and
 * the page number is read from the player's persistent "page" value each time the labels are
 * drawn. Back, home and forward buttons send ids 0, 2 and 1 with that position to the server and
 * also run GuideBookTNT4Gui.handleButtonAction on the client. Key repeat is switched on when the
 * screen is laid out and off when it closes, and a dynamite picture follows the mouse in place of
 * the hidden system cursor.
 */
package net.mcreator.luckytntmod.gui;

import Custom.blocks.BlockRegistry;
import Custom.gui.GUIHomeButton;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class GuideBookTNT4GuiWindow extends ContainerScreen<GuideBookTNT4Gui.GuiContainerMod> {
	private World world;
	/**
	 * Block position taken from the container; it is sent unchanged with each button message and
	 * passed to the local button action.
	 */
	private int x, y, z;
	/**
	 * Player whose persistent data holds the displayed page number and who is handed to the button
	 * actions.
	 */
	private PlayerEntity entity;
	private final static HashMap guistate = GuideBook2Gui.guistate;

	/**
	 * Fixes the panel at 146 by 180 pixels; the background centring, the page number, the button
	 * positions and the cursor offset are all derived from these two sizes, so changing them moves
	 * everything together.
	 */
	public GuideBookTNT4GuiWindow(GuideBookTNT4Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the screen behind is dimmed first, the container screen then draws the
		// panel and labels, and hover tooltips come last so they sit on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white keeps the texture from being tinted by a colour left by an earlier draw,
		// and blending lets transparent texture pixels show what is behind.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel: on a 400 by 240 scaled screen, k = (400 - 146) / 2 = 127 and l = (240
		// - 180) / 2 = 30.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Texture size equals panel size, so the whole image is drawn once at 1:1 from its
		// top-left corner.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}
	
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and reports the key as handled; any
		// other key falls through to the container screen's handling.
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
         ItemRenderer ir = mc.func_175599_af();
         // hide the system cursor; a dynamite cursor is drawn below instead
         GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		// Coordinates here are relative to the panel's top-left corner; the title is centred by
		// subtracting half its pixel width from the midpoint 73, so a 60-pixel title starts at x =
		// 43.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f/2-this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString())/2, 10, -10066330);
		// The stored page is a double truncated to int, so 4.0 shows as 4; it is centred the same
		// way at y = 180 - 15 = 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f/2-this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page")))/2, this.field_147000_g - 15, -16777216);
		// Entries are 16-pixel rows starting at y = 25: icon at x = 5, one-line label at x = 23
		// and 4 or 5 pixels lower so the text sits beside the icon's middle.
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.drilling_tnt)), 5, 25);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.drilling").getString(), 23, 29, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.sphere_tnt)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.sphere").getString(), 23, 46, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.floating_island)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.floating_island").getString(), 23, 62, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.ocean_tnt)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.ocean").getString(), 23, 78, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.hellfire_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.hellfire").getString(), 23, 94, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.fire_tnt)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.fire").getString(), 23, 109, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.snow_tnt)), 5, 121);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.snow").getString(), 23, 125, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.freeze_tnt)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.freeze").getString(), 23, 141, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The mouse position is in screen coordinates, so the panel offset is subtracted before
		// drawing; the extra 4 and 3 shift the 16 by 16 image up and left. With screen width 400
		// and mouse x 200: 200 - 127 - 4 = 69.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f)/2 - 4, mouseY  - (this.field_230709_l_ - this.field_147000_g)/2 - 3,  0, 0, 16, 16, 16, 16);
	}
	
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns key repeat back off, undoing the switch made when the screen was laid out.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The parent call must come first: it clears the previous widgets and recomputes the
		// panel's left and top edges that the buttons are placed from. This method runs again when
		// the window is resized, so the buttons are rebuilt at the new position.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Home button, 12 by 12, 30 pixels from the panel's left and 20 above its bottom; id 2
		// goes to the server and the same action runs on the client.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12,(button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT4Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT4Gui.handleButtonAction(entity, 2, x, y, z);
		},  new ResourceLocation("luckytntmod:textures/home_button.png")));
		// The false flag makes this the backward-facing arrow, at the bottom-left corner with id
		// 0; the forward arrow below sits at 146 - 30 = 116 pixels from the left with id 1.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT4Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT4Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT4Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT4Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

/*
 * Client screen for one page of the guide book that pairs eight TNT block icons with their
 * translated descriptions. It copies the position and player from its container, draws the shared
 * book background centred on screen, and in the foreground writes the title, the stored page
 * number, the icon rows and a dynamite pointer image. Init adds three buttons, a home button and
 * backward and forward arrows. Each sends its id (0, 1 or 2) to the server and passes the same id
 * to GuideBookDDTNT1Gui.handleButtonAction on this client.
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
public class GuideBookDDTNT1GuiWindow extends ContainerScreen<GuideBookDDTNT1Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Points at GuideBook2Gui's map itself, not a copy, so these screens see the same entries.
	 */
	private final static HashMap<String, Object> guistate = GuideBook2Gui.guistate;

	public GuideBookDDTNT1GuiWindow(GuideBookDDTNT1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init runs, because the parent's corner calculation reads these sizes.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: dim backdrop, then the book and its layers, then any hovered tooltip on
		// top.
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
		// Centring example: a 480 by 270 screen gives k = 167 and l = 45.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape (GLFW code 256) closes the screen through the player and is consumed here.
		if(key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		} return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = mc.func_175599_af();
		// The real pointer is hidden on each draw so that only the dynamite image at the end of
		// this method shows.
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// A missing "page" entry reads as 0.0 and prints as 0; the text is centred across the
		// 146-pixel width.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		//TNT icons and explanations on the page
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.death_ray)), 5, 25);
		// Wraps at 120 pixels, which keeps text starting at x 23 inside the 146-pixel book.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.death_ray"), 23, 25, 120, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.doomsday)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.doomsday").getString(), 23, 46, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.fiery_hell)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.fiery_hell").getString(), 23, 62, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.stone_cold)), 5, 73);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.stone_cold"), 23, 73, 120, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.jungle_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.jungle").getString(), 23, 94, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.jumping_tnt)), 5, 105);
		// Uses a 115-pixel wrap instead of 120, so this description breaks into lines a little
		// earlier than the other wrapped entries.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.jumping"), 23, 105, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.wasteland_tnt)), 5, 121);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.wasteland").getString(), 23, 125, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tnt_x10000)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.x10000").getString(), 23, 141, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Converts the mouse position into page-relative coordinates, because foreground drawing
		// is offset by the book's corner. For mouseY 100 on a 240-high screen the image top is 100
		// - 30 - 3 = 67.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the keyboard repeat setting turned on in init.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Added after super, because the book's corner is only set there. The home button sits 30
		// pixels in from the left, next to the back arrow, and is 12 by 12 pixels.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNT1Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookDDTNT1Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			// Id 1 goes to both the server message and the local handler, so each side treats the
			// press as the backward arrow.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNT1Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookDDTNT1Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
		// The forward arrow's x is 146 - 30 = 116 pixels from the book's left edge, and true makes
		// it point forward.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNT1Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookDDTNT1Gui.handleButtonAction(entity, 2, x, y, z);
		}, true));
	}
}

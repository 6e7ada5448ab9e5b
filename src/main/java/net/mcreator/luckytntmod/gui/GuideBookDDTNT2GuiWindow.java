/*
 * Client screen for a guide-book page that shows four TNT block icons with translated descriptions
 * on the shared book background. The constructor takes the position and player from the container
 * and sets a 146 by 180 book. Drawing centres the background, then writes the title, the page
 * number stored in the player's persistent data, the icon rows and a dynamite image in place of
 * the pointer. Init adds a home button with id 0 and a backward arrow with id 1, and each click
 * reports its id to the server and also runs the same action on this client.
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
public class GuideBookDDTNT2GuiWindow extends ContainerScreen<GuideBookDDTNT2Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as GuideBook2Gui.guistate, not a per-screen copy.
	 */
	private final static HashMap<String, Object> guistate = GuideBook2Gui.guistate;

	public GuideBookDDTNT2GuiWindow(GuideBookDDTNT2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set before init, since the parent computes the book's on-screen corner from this
		// size.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Background dimming comes first and tooltips last, so the book stays between them.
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
		// Integer centring: a 1000-wide screen gives k = (1000-146)/2 = 427.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// GLFW key 256 (Escape) closes through the player, and the key is consumed by returning
		// true.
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
		// The system pointer is hidden on every draw because the dynamite image replaces it.
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// The page double is cut to an int for display, and a player without a "page" entry sees
		// 0.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		//TNT icons and explanations on the page
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.custom_firework)), 5, 25);
		// Wraps at 110 pixels here, 115 for the solar eruption text below, so the two break at
		// different widths.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.custom_firework"), 23, 25, 110, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.atlantis)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.atlantis").getString(), 23, 46, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.solar_eruption)), 5, 57);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.solar_eruption"), 23, 57, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.vredefort)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.vredefort").getString(), 23, 78, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The mouse position minus the book's corner offset gives page-relative coordinates; with
		// mouseX 300 on a 427-wide screen the image's left edge is at 300 - 140 - 4 = 156.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Switches keyboard repeat events off again on close.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Placed after super sets the book's corner: the home button is 30 pixels in and 20 above
		// the bottom edge.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNT2Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookDDTNT2Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// Only a backward arrow is added, with id 1, so this screen has no forward arrow.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNT2Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookDDTNT2Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

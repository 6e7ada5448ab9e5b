/*
 * Client-only guide-book screen for the page on other items. It centres the 146x180 manual
 * background, then draws a grey title and the page number from the player's persistent data. Below
 * them come two entries, each an item icon with a dark-blue name and a wrapped description. A
 * dynamite texture replaces the hidden system pointer during the foreground pass. Setup enables
 * key repeat and adds one backward page button, sending id 0 to the server and to
 * GuideBookOtherItemsGui.handleButtonAction locally; closing disables key repeat.
 */
package net.mcreator.luckytntmod.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.item.DeathRayRayItem;
import net.mcreator.luckytntmod.item.VacuumCleanerItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.client.renderer.ItemRenderer;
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

@OnlyIn(Dist.CLIENT)
public class GuideBookOtherItemsGuiWindow extends ContainerScreen<GuideBookOtherItemsGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookOtherItemsGuiWindow(GuideBookOtherItemsGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size matches the texture size given to the background blit, so the texture
		// maps 1:1.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	/**
	 * Dim the world, let the parent draw the layers and slots, then draw the slot tooltip last so
	 * it stays on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// White tint keeps the texture colours unchanged; blending lets transparent pixels show
		// the dimmed world.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centre offsets, for example (320-146)/2 = 87 across and (240-180)/2 = 30 down on a
		// 320x240 screen.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape (GLFW code 256) closes through the player and is consumed here instead of
		// reaching the parent.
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
		ItemRenderer itemRenderer = mc.func_175599_af();
		// hide the system cursor; a dynamite cursor is drawn instead
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		// The title is centred on x 73, half the panel width, minus half its measured width;
		// -10066330 is grey ARGB 0xFF666666.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// A missing "page" key reads as 0; the stored double is truncated, so 2.0 shows "2", and
		// it is drawn 15 pixels above the bottom.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2,
				this.field_147000_g - 15, -16777216);
		// Item icons are 16x16 at panel-relative positions; the name starts at x 23, just right of
		// the icon, and 4 pixels lower so it lines up with the icon's middle.
		itemRenderer.func_175042_a(new ItemStack(DeathRayRayItem.block), 5, 25);
		// -16777114 is ARGB 0xFF000066, a dark blue for the item names.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.other.deathrayray").getString(), 23, 29, -16777114);
		// The description wraps at 128 pixels from x 10, leaving room before the next entry at y
		// 93.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.other.deathrayrayinfo"), 10, 43, 128, -16777216);
		itemRenderer.func_175042_a(new ItemStack(VacuumCleanerItem.block), 5, 93);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.other.vacuumcleaner").getString(), 23, 97, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.other.vacuumcleanerinfo"), 10, 111, 128, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Mouse coordinates are screen-based, so the same centring offset is subtracted; the 4 and
		// 3 nudge the 16x16 cursor image up and left.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Switch key repeat back off, balancing the call made during setup.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int w, int h) {
		super.func_231158_b_(minecraft, w, h);
		// Setup runs again on resize, so key repeat is re-enabled and the button is rebuilt at the
		// new guiLeft/guiTop.
		minecraft.field_195559_v.func_197967_a(true);
		// The back arrow sits 5 pixels in from the left edge and 20 above the bottom; id 0 goes to
		// the server and is also handled on the client immediately.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookOtherItemsGui.ButtonPressedMessage(0, x, y, z));
			GuideBookOtherItemsGui.handleButtonAction(entity, 0, x, y, z);
		}, true));
	}
}

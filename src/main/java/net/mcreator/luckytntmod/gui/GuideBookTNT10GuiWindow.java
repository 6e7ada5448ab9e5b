/*
 * Client-only guide-book screen listing six TNT blocks from BlockRegistry. It centres the manual
 * background, writes a title and the page number, and stacks each block's item icon beside its
 * translated description. The foreground pass hides the system pointer and draws a dynamite cursor
 * image at the mouse. Setup enables key repeat and adds three buttons: home (id 2), back (id 0)
 * and forward (id 1). Each press goes to the server as a ButtonPressedMessage and is also handled
 * on the client through GuideBookTNT10Gui.handleButtonAction; closing turns key repeat off.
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

/**
 * The stored x, y, z and player are taken from the container and echoed back in every button
 * message.
 */
@OnlyIn(Dist.CLIENT)
public class GuideBookTNT10GuiWindow extends ContainerScreen<GuideBookTNT10Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookTNT10GuiWindow(GuideBookTNT10Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A width and height equal to the texture size passed to the blit keep the background
		// unscaled.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	/**
	 * The world is dimmed first, the parent draws the layers and slots next, and the hovered-slot
	 * tooltip comes last so nothing covers it.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// A white tint plus alpha blending draws the background in its own colours with
		// transparency respected.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// For a 480x270 screen the panel lands at ((480-146)/2, (270-180)/2) = (167, 45).
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape (GLFW 256) closes the screen through the player and returns true, so the parent's
		// key handling is skipped.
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
		// The grey title (ARGB 0xFF666666) is centred on x 73 by subtracting half its measured
		// width.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10,
				-10066330);
		// The page number is the player's stored "page" double truncated to int (0 if absent),
		// centred the same way and 15 pixels above the bottom.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2,
				this.field_147000_g - 15, -16777216);
		// Each row is 16 pixels apart (25, 41, 57, 73, 89, 105), matching the 16x16 icon height;
		// the block is turned into its item form so it can be rendered as an icon.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.angry_miners)), 5, 25);
		// This entry is wrapped at 90 pixels and starts level with the icon's top, so its text can
		// run over several lines.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.angry_miners"), 23, 25, 90, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.withering_tnt)), 5, 41);
		// Single-line names sit 5 pixels below their icon's top so the text lines up with the
		// icon's middle, for example icon at 41 and text at 46.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.withering").getString(), 23, 46, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.nuclear_waste_tnt)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.nuclear_waste").getString(), 23, 62, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.static_tnt)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.static").getString(), 23, 78, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.pumpkin_bomb)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.pumpkin_bomb").getString(), 23, 94, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.smoke_tnt)), 5, 105);
		// The last entry wraps at 115 pixels, starting 4 pixels below its icon at 105.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.smoke"), 23, 109, 115, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The 16x16 cursor image is placed in panel-relative coordinates by subtracting the
		// centring offset from the mouse, then shifted 4 left and 3 up.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Key repeat turned on during setup is turned off here when the screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int w, int h) {
		super.func_231158_b_(minecraft, w, h);
		// Setup also runs on resize, so buttons are recreated at positions based on the current
		// guiLeft/guiTop.
		minecraft.field_195559_v.func_197967_a(true);
		// The 12x12 home button sits 30 pixels right of the panel's left edge, between the two
		// arrows; it sends id 2 to the server and handles it locally at once.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT10Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT10Gui.handleButtonAction(entity, 2, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// The back arrow sits 5 pixels in from the left edge and 20 above the bottom, using id 0.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT10Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT10Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		// The forward arrow sits 30 pixels from the right edge, x = guiLeft + 116, using id 1;
		// every button passes the same position and player to both the message and the local
		// handler.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT10Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT10Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

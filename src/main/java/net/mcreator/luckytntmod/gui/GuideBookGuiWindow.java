/*
 * Client-only screen for the first guide-book page, built on the container passed in from
 * GuideBookGui. It centres a 146x180 manual background and layers a banner and two small head
 * icons over it. It then writes credit and disclaimer text, plus the page number read from the
 * player's persistent data. The foreground pass hides the system pointer and paints a dynamite
 * texture at the mouse instead. Setup turns key repeat on and adds one forward page button whose
 * press both goes to the server and runs GuideBookGui.handleButtonAction locally; closing turns
 * key repeat off.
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

/**
 * The block position and player are copied from the container so that button handlers can send
 * them back with each message.
 */
@OnlyIn(Dist.CLIENT)
public class GuideBookGuiWindow extends ContainerScreen<GuideBookGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GuideBookGui.guistate;

	public GuideBookGuiWindow(GuideBookGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels; it equals the texture size passed to the background blit, so the
		// image is drawn 1:1 without scaling.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	/**
	 * Order matters: dim the world first, then let the parent draw both layers and slots, then
	 * draw the hovered-slot tooltip on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Reset the tint to opaque white so bound textures keep their own colours, and enable
		// standard alpha blending for transparent pixels.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centre the panel: on a 400x300 screen, k = (400-146)/2 = 127 and l = (300-180)/2 = 60.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/luckytnt_banner.png"));
		// The overlays use guiLeft/guiTop, which the parent sets to the same centred offsets as k
		// and l, so the 128x32 banner sits 8 pixels inside the panel corner.
		this.func_238463_a_(ms, this.field_147003_i + 8, this.field_147009_r + 8, 0, 0, 128, 32, 128, 32);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/creator_one_head.png"));
		// The two 8x8 heads sit 9 pixels apart, lined up with the names drawn at y 54 and 63 in
		// the foreground pass.
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 54, 0, 0, 8, 8, 8, 8);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/creator_two_head.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 63, 0, 0, 8, 8, 8, 8);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's Escape key code; the screen is closed through the player, and true is
		// returned so the parent never sees the key.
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
		// hide the system cursor; a dynamite cursor is drawn instead
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		// Foreground coordinates are relative to the panel corner; the credits wrap at 118 pixels,
		// and -16777216 is opaque black (ARGB 0xFF000000).
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.guide.page1.credits"), 10, 45, 118, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "CreatorOne", 20f, 54f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "CreatorTwo", 20f, 63f, -16777216);
		// -6750208 is ARGB 0xFF990000, a dark red heading.
		this.field_230712_o_.func_238421_b_(ms, "Disclaimer:", 10f, 81f, -6750208);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.guide.page1.disclaimer"), 10, 90, 128, -16777216);
		// The page is read as a double and truncated to int, so a missing key shows 0; it is
		// centred by subtracting half its pixel width from 73, which is half the panel width, and
		// sits 15 pixels above the bottom edge.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2,
				this.field_147000_g - 15, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The mouse comes in screen coordinates, so the centring offset is subtracted to match the
		// panel-relative foreground; the extra 4 and 3 shift the 16x16 image up and left of the
		// pointer.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turn off the key repeat enabled during setup so it does not outlive this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int w, int h) {
		super.func_231158_b_(minecraft, w, h);
		minecraft.field_195559_v.func_197967_a(true);
		// The forward arrow sits 30 pixels left of the panel's right edge and 20 above its bottom;
		// with guiLeft 127 and guiTop 60 that is (243, 220). Id 1 is both sent to the server and
		// applied on the client at once.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGui.ButtonPressedMessage(1, x, y, z));
			GuideBookGui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

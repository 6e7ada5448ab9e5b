/*
 * Client-only guide book page that describes two disasters, each as a coloured heading over a
 * block of translated text, beneath a centred title and above the page number. The constructor
 * copies values from the container, and the 146 by 180 panel size drives every layout position.
 * The foreground hides the system cursor and draws a dynamite image at the mouse. Init adds a
 * single backward page arrow, which sends id 0 to the server and also runs the same handler
 * locally.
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
public class GuideBookDisastersGuiWindow extends ContainerScreen<GuideBookDisastersGui.GuiContainerMod> {
	private World world;
	/**
	 * Kept from the container so the button can send this position back with its id.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Points at the map held by GuideBook2Gui, so both classes share one instance.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookDisastersGuiWindow(GuideBookDisastersGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed panel size; the background, the text rows, the cursor offset and the button row
		// are all computed from it.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Background first, then both panel layers through super, then the final call, which draws
		// on top of everything before it.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white tint and enabled blending let the background texture show unaltered, with
		// its transparent areas blended.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Same centring as the drawing offset: a 146-wide panel in a 400-wide window starts at
		// (400 - 146) / 2 = 127.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Blending is limited to the background draw.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen and consumes the event by returning true; any other key
		// falls through to the base handler.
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
		// The stored page value is truncated to int, centred on the panel width and drawn at y =
		// 180 - 15 = 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), (float) (this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2), (float) (this.field_147000_g - 15), -16777216);
		// Headings at x = 10 use a different colour from the body text. Each body starts 9 pixels
		// below its heading with a width of 128, and the second heading is placed 54 pixels below
		// the first to leave room for the first description.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.disaster.doomsday").getString(), (float) 10, (float) 28, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.disaster.doomsdayinfo"), 10, 37, 128, -16777216);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.disaster.toxicclouds").getString(), (float) 10, (float) 82, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.disaster.toxiccloudsinfo"), 10, 91, 128, -16777216);
		// The cursor image must be bound after the text draws and before the blit that uses it.
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Converts the mouse position into the panel's coordinates by subtracting the centring
		// offset, then shifts it 4 left and 3 up so the 16 by 16 image sits over the pointer.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns off the setting that init switched on when the screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Backward arrow (false) at panel x + 5, 20 pixels above the bottom edge; this page has no
		// home button and no forward button.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDisastersGui.ButtonPressedMessage(0, x, y, z));
			GuideBookDisastersGui.handleButtonAction(entity, 0, x, y, z);
		}, true));
	}
}

/*
 * Client screen that shows the guide-book page explaining the /ltmdisaster command forms on the
 * shared book background. The constructor copies the block position and player from the container
 * and fixes the book at 146 by 180 pixels. Init adds a single backward arrow, the background pass
 * centres the book texture, and the foreground pass writes the title, the page number from the
 * player's persistent data, the command text and a dynamite image that replaces the pointer.
 * Pressing the arrow sends id 0 to the server and also runs the same action on this client.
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class GuideBookCommandsGuiWindow extends ContainerScreen<GuideBookCommandsGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as GuideBook2Gui.guistate, so the guide screens that do this
	 * share one map.
	 */
	private final static HashMap<String, Object> guistate = GuideBook2Gui.guistate;

	public GuideBookCommandsGuiWindow(GuideBookCommandsGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes must be set before init, because the parent screen derives the book's left
		// and top corner from them.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The world is dimmed first so that the book drawn by the super call sits above it, and
		// tooltips come last so they cover the page.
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
		// Centres the texture with integer division: on a 427 by 240 screen k = (427-146)/2 = 140
		// and l = (240-180)/2 = 30.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's Escape key code; returning true after closing keeps the parent handler
		// from acting on the same key.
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
		// Hides the system pointer on every foreground draw, because the dynamite image drawn at
		// the end takes its place.
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// The page is stored as a double under "page" and truncated to an int, so a missing key
		// reads as 0; it is centred like the title and drawn 15 pixels above the bottom edge.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		//Command explanations on the page
		this.field_230712_o_.func_238421_b_(ms, new StringTextComponent("§l/ltmdisaster").getString(), 10, 28, -16777114);
		// Wraps at 128 pixels; the next line starts at y 64, which leaves room for three 9-pixel
		// lines below y 37.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.command.ltmdisasterinfo"), 10, 37, 128, -16777216);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.command.executed").getString(), 10, 64, -16777216);
		this.field_230712_o_.func_238421_b_(ms, new StringTextComponent("/ltmdisaster").getString(), 10, 73, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.command.ltmdisasterblank"), 10, 82, 128, -16777216);
		this.field_230712_o_.func_238421_b_(ms, new StringTextComponent("/ltmdisaster clear").getString(), 10, 109, -16777114);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.command.ltmdisasterclear").getString(), 10, 118, -16777216);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.command.ltmdisasterother").getString(), 10, 136, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.command.ltmdisasterdisaster"), 10, 145, 128, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Foreground coordinates are relative to the book's corner, so the centring offset is
		// taken off the mouse position and the image is shifted 4 left and 3 up. With mouseX 200
		// on a 427-wide screen it lands at 200 - 140 - 4 = 56.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns keyboard repeat events back off after being turned on in init.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Runs after super, so the book's left and top corner (field_147003_i, field_147009_r) is
		// already known when the button is placed.
		minecraft.field_195559_v.func_197967_a(true);
		// Sits 5 pixels in from the left and 20 above the bottom, and false makes it a backward
		// arrow.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			// The server receives id 0 and the local handler gets the same id and position, so
			// both sides act on the same press.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookCommandsGui.ButtonPressedMessage(0, x, y, z));
			GuideBookCommandsGui.handleButtonAction(entity, 0, x, y, z);
		}, true));
	}
}

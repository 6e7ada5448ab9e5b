/*
 * Shows a guide book page on the client listing eight blocks, each an icon beside a translated
 * description, inside the shared guide frame of centered background, title, page number and a
 * dynamite icon replacing the hidden system cursor. The container provides the player and a block
 * position; each navigation button sends its id and that position to the server through
 * LuckytntmodMod.PACKET_HANDLER and then calls GuideBookTNT13Gui.handleButtonAction on the client
 * with the same values. Key repeat is enabled during initialisation and disabled on close.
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
public class GuideBookTNT13GuiWindow extends ContainerScreen<GuideBookTNT13Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	/**
	 * Uses the very map held by GuideBook2Gui.guistate, so changes made through either field are
	 * visible to both.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	/**
	 * Keeps the container's player and coordinates so the button handlers below can forward them.
	 */
	public GuideBookTNT13GuiWindow(GuideBookTNT13Gui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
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
		// Dimming comes first and the hover tooltip last, around the superclass drawing, so
		// neither hides the panel's contents.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// White, fully opaque tint keeps the texture's colours as they are; blending is turned off
		// again once the panel is drawn.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// On a 480 by 270 screen the panel starts at k = (480 - 146) / 2 = 167 and l = (270 - 180)
		// / 2 = 45.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape has GLFW code 256; it closes the screen via the player and returns true so
		// nothing else handles it.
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

	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = mc.func_175599_af();
		// hide the system cursor; a dynamite icon is drawn in its place below
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);

		// The title is centered in panel space by starting at half the panel width minus half the
		// string width, in opaque gray.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(),
				field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10,
				-10066330);
		// The page is read as a double from the player's persistent data and cast to int, dropping
		// any fraction, then centered 15 pixels above the bottom edge.
		this.field_230712_o_.func_238421_b_(ms,

				Integer.toString((int) entity.getPersistentData().func_74769_h("page")), field_146999_f / 2
						- this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2,
				field_147000_g - 15, -16777216);

		// Rows step 16 pixels down from y 25; labels at x 23 sit a few pixels below their icon's
		// top to line up with it.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.farming_tnt)), 5, 25);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.farming").getString(), 23, 29, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.phantom_tnt)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.phantom").getString(), 23, 46, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.swap_tnt)), 5, 57);
		// This description wraps at 115 pixels and starts level with its icon; the single-line
		// entries that follow keep a 16 pixel step.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.swap"), 23, 57, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.igniter_tnt)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.igniter").getString(), 23, 78, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.multiplying_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.multiplying").getString(), 23, 94, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.butter_tnt)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.butter").getString(), 23, 109, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.lucky_tnt)), 5, 121);
		// Wraps at 90 pixels; the tunneling row below still starts only 16 pixels lower, at 137.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.lucky_tnt"), 23, 121, 90, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tunneling_tnt)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.tunneling").getString(), 23, 141, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The mouse position is shifted into panel space and offset 4 left and 3 up: with the
		// panel at x 167, mouseX 250 draws the icon at 250 - 167 - 4 = 79.
		this.func_238463_a_(ms, mouseX - ((this.field_230708_k_ - this.field_146999_f) / 2) - 4, mouseY - ((this.field_230709_l_ - this.field_147000_g) / 2) - 3, 0.0F, 0.0F, 16, 16, 16,
				16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Enabling key repeat here pairs with disabling it in the close handler above.
		minecraft.field_195559_v.func_197967_a(true);
		// The button row sits at panel y 180 - 20 = 160: home at x 30, back at x 5, forward at x
		// 146 - 30 = 116.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + field_147000_g - 20, 12, 12, (e) -> {

			// Sends id 2 to the server, then runs the same action on the client for this player
			// and position.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT13Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT13Gui.handleButtonAction(entity, 2, x, y, z);

		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// False selects the backward arrow, sending id 0.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + field_147000_g - 20, false, (e) -> {

			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT13Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT13Gui.handleButtonAction(entity, 0, x, y, z);

		}, true));
		// True selects the forward arrow, sending id 1.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + field_146999_f - 30, this.field_147009_r + field_147000_g - 20, true, (e) -> {

			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT13Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT13Gui.handleButtonAction(entity, 1, x, y, z);

		}, true));
	}
}

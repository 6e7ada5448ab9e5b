/*
 * Client-only screen (per the OnlyIn annotation) for one guide page. It lists eight TNT blocks as
 * item icons with translated names on a 146 by 180 background, with a title and the page number
 * read from the player's persistent data. The constructor copies the position and player from the
 * container. func_230450_a_ draws the centred background, and func_230451_b_ draws text, icons and
 * a dynamite cursor. func_231158_b_ adds three buttons that report presses to both server and
 * client, and func_231164_f_ undoes the flag that func_231158_b_ sets.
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
public class GuideBookTNT7GuiWindow extends ContainerScreen<GuideBookTNT7Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Static alias of GuideBook2Gui.guistate, so this screen and GuideBook2Gui hold the same map
	 * object.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookTNT7GuiWindow(GuideBookTNT7Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background draw, the title and page-number centring, and the button row all derive
		// from 146 and 180, so changing either value moves all of them together.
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
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
		// A white, fully opaque colour leaves the texture's own colours as they are, and default
		// blending lets its transparent pixels show through; blending is switched off again
		// afterwards so later drawing is unaffected.
		RenderSystem.color4f(1,1,1,1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// This is half the spare space on each axis: with field_230708_k_ = 400, k = (400 - 146) /
		// 2 = 127, and integer division drops any odd half.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Start 0,0, with the panel size given as both the region and the whole-image size, draws
		// the full texture once, unscaled, at (k, l).
		func_238463_a_(ms, k, l,0,0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true keeps the key from also reaching the superclass handler.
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
		ItemRenderer irenderer = minecraft.func_175599_af();
		// hide the system cursor; a dynamite cursor is drawn at the end instead
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), 208897, 212994);
		// The title is centred by subtracting half its rendered width from the panel midpoint 73
		// (146 / 2).
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.guide.guidename")).getString(),
				this.field_146999_f / 2 - this.field_230712_o_.func_78256_a((new TranslationTextComponent("gui.guide.guidename")).getString()) / 2, 10f, -10066330);
		// The stored page is read as a double and cast to int, so 7.0 prints as 7 and any fraction
		// is truncated; the number sits at y 165, 15 above the panel bottom.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) ((entity.getPersistentData().func_74769_h("page")))),
				this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) ((entity.getPersistentData().func_74769_h("page"))))) / 2, this.field_147000_g - 15, -16777216);
		// Each row puts its icon at x 5, starting at y 25 and stepping by 16, with its label at x
		// 23 and four or five pixels lower.
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.animal_tnt)), 5, 25);

		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.animal")).getString(), (float) 23, (float) 29, -16777216);
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.meteor_tnt)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.meteor")).getString(), (float) 23, (float) 46, -16777216);
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.spiral_tnt)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.spiral")).getString(), (float) 23, (float) 62, -16777216);
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.erupting_tnt)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.erupting")).getString(), (float) 23, (float) 78, -16777216);
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.grove_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.grove")).getString(), (float) 23, (float) 94, -16777216);
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.ender_tnt)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.ender")).getString(), (float) 23, (float) 109, -16777216);

		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.meteor_shower)), 5, 121);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.meteor_shower")).getString(), (float) 23, (float) 125, -16777216);
		irenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.inverted_tnt)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("gui.tnt.inverted")).getString(), (float) 23, (float) 141, -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Subtracting the same offsets as k and l in func_230450_a_ brings the mouse into this
		// method's frame, then 4 and 3 shift the 16 by 16 image: mouseX 200 with offset 127 starts
		// it at 69.
		func_238463_a_(ms, mouseX -(this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3,0,0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This pairs with the true set in func_231158_b_, so the two calls must change together.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// All three buttons share one row at field_147009_r + 160 (180 - 20), at x offsets 30, 5
		// and 116 (146 - 30) from field_147003_i.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			// Each press sends the id and stored position to the server and runs
			// handleButtonAction locally with the same arguments; the home button's id is 2.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT7Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT7Gui.handleButtonAction(entity, 2, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// This button has id 0 and false as its third argument, while the right-hand one has id 1
		// and true.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT7Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT7Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT7Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT7Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}

}

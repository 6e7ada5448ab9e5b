/*
 * Draws a further page of the TNT guide book, sharing the centred 146 by 180 panel, title, page
 * number and dynamite cursor of the other pages, and listing six TNT blocks as icons with
 * translated labels. Two labels are word-wrapped at 110 pixels and each takes two rows, which
 * leaves gaps in the 16-pixel grid below them. The player's persistent "page" value is shown at
 * the bottom, and the back, home and forward buttons send ids 0, 2 and 1 with the container's
 * block position to the server while running GuideBookTNT6Gui.handleButtonAction on the client.
 * Key repeat is on while the screen is open.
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
public class GuideBookTNT6GuiWindow extends ContainerScreen<GuideBookTNT6Gui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied from the container and passed along with each button press.
	 */
	private int x, y, z;
	/**
	 * Player read for the page number and given to the button actions.
	 */
	private PlayerEntity entity;
	private final static HashMap guistate = GuideBook2Gui.guistate;

	/**
	 * Panel size 146 by 180; the centring, page number, buttons and cursor offset are all computed
	 * from it.
	 */
	public GuideBookTNT6GuiWindow(GuideBookTNT6Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// Drawing order puts the dimmed backdrop under the panel and the hover tooltips over it.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white tint and blending so the background texture keeps its own colours and
		// transparency.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Example: on a 480 by 270 scaled screen k = (480 - 146) / 2 = 167 and l = (270 - 180) / 2
		// = 45.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}
	
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen and stops further handling; other keys go to the
		// container screen.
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
		// Title centred on the panel midpoint 73 using its measured width; coordinates here are
		// panel-relative.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f/2-this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString())/2, 10, -10066330);
		// The page number is truncated from the stored double and centred at y = 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f/2-this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page")))/2, this.field_147000_g - 15, -16777216);
		// First entry; its label wraps at 110 pixels and takes two rows, so the next icon is at 57
		// rather than 41.
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.sand_firework)), 5, 25);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.sand_firework"), 23, 29, 110, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.arrow_tnt)), 5, 57);
		// Single-line labels sit at x = 23, about 5 pixels below their icon's top.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.arrow").getString(), 23, 62, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.timer_tnt)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.timer").getString(), 23, 78, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.flat_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.flat").getString(), 23, 94, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.miningflat_tnt)), 5, 105);
		// Also wrapped over two rows, so the last icon moves from 121 down to 137.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.miningflat"), 23, 109, 110, -16777216);
		ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.compact_tnt)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.compact").getString(), 23, 141, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The mouse is moved into panel space and the 16 by 16 image shifted 4 left and 3 up; with
		// width 480 and mouse x 240: 240 - 167 - 4 = 69.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f)/2 - 4, mouseY  - (this.field_230709_l_ - this.field_147000_g)/2 - 3,  0, 0, 16, 16, 16, 16);
	}
	
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the key-repeat switch made during layout.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The parent layout must run first to clear old widgets and set the panel's left and top
		// edges; it repeats on resize, so the buttons are re-placed with the panel.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Home button, 12 by 12, at panel left + 30 and bottom - 20; id 2 runs on the server and
		// on the client.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12,(button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT6Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT6Gui.handleButtonAction(entity, 2, x, y, z);
		},  new ResourceLocation("luckytntmod:textures/home_button.png")));
		// Backward-facing arrow (false flag) with id 0 at the bottom-left; the forward arrow below
		// uses id 1 at 116 pixels from the left.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT6Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT6Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT6Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT6Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

/*
 * Draws a guide-book page as a client-side container screen. The page is a textured 146 by 180
 * panel centred in the window, with a title, the page number from the player's persistent data,
 * and a single block icon with a word-wrapped label. A dynamite texture is drawn where the hidden
 * system cursor would be. Setup adds only a home button and a left-side page button. Each press
 * sends its id and the container's x, y, z to the server, then runs the same handler locally. Key
 * repeat is enabled in setup and disabled on close.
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
public class GuideBookGodTNT4GuiWindow extends ContainerScreen<GuideBookGodTNT4Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as GuideBook2Gui.guistate, so it is shared with the other
	 * screens that reference it.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookGodTNT4GuiWindow(GuideBookGodTNT4Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size is set before setup runs, because setup and both draw passes compute
		// positions from it.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}
	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The draw order is dimmed background, then body and widgets, then tooltip, so nothing is
		// painted over the panel or the tooltip.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Blending is enabled only for the panel texture and then disabled, and the white tint
		// keeps its colours unchanged.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// For a 426 by 300 window this gives k = 140 and l = (300 - 180) / 2 = 60, the panel's
		// top-left corner.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape (GLFW key 256) closes the screen through the player and returns true, so the
		// superclass never handles it.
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
	protected void func_230451_b_(MatrixStack mx, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = mc.func_175599_af();
		// Hide the system cursor; a dynamite texture is drawn at the mouse position instead
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// The page value is truncated to an int and centred on x = 73; a 6-pixel-wide number
		// starts at 70, 15 pixels above the bottom edge.
		this.field_230712_o_.func_238421_b_(mx, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);
		// The lone icon sits at (5, 25), and its label wraps at 110 pixels from x 23, starting
		// level with the icon's top.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.pulsar_tnt)), 5, 25);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.pulsar"), 23, 25, 110, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The cursor is placed by subtracting the panel's centring offset from the pointer, then
		// moving it 4 left and 3 up; with mouseY 100 and l 60 it is drawn at y 37.
		this.func_238463_a_(mx, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This undoes the key-repeat switch made in setup once the superclass has closed the
		// screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The home button sits 30 pixels in from the panel's left edge and 20 above its bottom
		// edge.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, button -> {
            // Id 0 is sent to the server, then handled on the client with the same coordinates.
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT4Gui.ButtonPressedMessage(0, x, y, z));
            GuideBookGodTNT4Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// Id 1 is the left-side page button at x + 5; this page adds no right-side button.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, button -> {
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT4Gui.ButtonPressedMessage(1, x, y, z));
            GuideBookGodTNT4Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

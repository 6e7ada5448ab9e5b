/*
 * Draws one guide-book page as a client-side container screen. The page is a textured 146 by 180
 * panel centred in the window, with a title, the page number read from the player's persistent
 * data, six block icons with translated labels, and a dynamite texture in place of the hidden
 * mouse cursor. Setup adds a home button and two page buttons along the bottom. Each press sends
 * its button id and the container's x, y, z to the server, then runs the same handler locally. Key
 * repeat is switched on in setup and off on close, so those two overrides must stay paired.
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
public class GuideBookGodTNT3GuiWindow extends ContainerScreen<GuideBookGodTNT3Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as GuideBook2Gui.guistate, so every screen holding this
	 * reference shares one map.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookGodTNT3GuiWindow(GuideBookGodTNT3Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size is fixed here, before setup runs, because setup and both draw passes
		// derive the panel origin and button positions from these two fields.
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
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// A white tint leaves the texture colours unchanged, and blending is enabled only around
		// the panel draw and disabled afterwards, so later draws are not blended.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// This centres the panel: for a 426-wide window, k = (426 - 146) / 2 = 140; l is the same
		// calculation on the height.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's Escape key; it closes the screen through the player and returns true, so
		// the superclass never sees the key.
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
		// The page value is truncated to an int (2.7 shows as 2) and centred on x = 73, half of
		// 146, so a 6-pixel-wide string starts at 73 - 3 = 70; it sits 15 pixels above the panel's
		// bottom edge.
		this.field_230712_o_.func_238421_b_(mx, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);
		// Icons sit at x 5 in 16-pixel rows from y 25, and labels start at x 23, past the icon.
		// Single-line labels are drawn 4 or 5 pixels below their icon's top, while wrapped labels
		// start at the icon's top or lower and wrap at 115 pixels.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.leaping_tnt)), 5, 25);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.leaping").getString(), 23, 29, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.russian_roulette)), 5, 41);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.russian_roulette"), 23, 41, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.knockback_tnt)), 5, 57);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.knockback"), 23, 62, 115, -16777216);
		// The rows jump from 57 to 89, leaving the 73 row free for the wrapped knockback label
		// that starts at y 62.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.midas_tnt)), 5, 89);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.midas"), 23, 94, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.lucky_god)), 5, 121);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.lucky_god"), 23, 121, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.new_years_firework)), 5, 137);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.new_years_firework").getString(), 23, 141, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The pointer is converted to panel coordinates by subtracting the same centring offset
		// used for the panel: mouseX 200 with offset 140 puts the 16 by 16 cursor at 200 - 140 - 4
		// = 56, 4 pixels left and 3 up from the pointer.
		this.func_238463_a_(mx, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Key repeat is switched back off after the superclass closes the screen, undoing the
		// switch made in setup.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons are placed from the panel's top-left: home at 30, the left page button at 5 and
		// the right one at 146 - 30 = 116, all 20 pixels above the bottom edge.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, button -> {
            // Id 0 goes to the server first and is then applied on the client with the stored
            // coordinates, so both sides run the handler.
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT3Gui.ButtonPressedMessage(0, x, y, z));
            GuideBookGodTNT3Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// On this page, id 1 is the left-side page button.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, button -> {
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT3Gui.ButtonPressedMessage(1, x, y, z));
            GuideBookGodTNT3Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
		// Id 2 is the right-side page button; pressing it follows the same
		// send-then-handle-locally order.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, button -> {
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT3Gui.ButtonPressedMessage(2, x, y, z));
            GuideBookGodTNT3Gui.handleButtonAction(entity, 2, x, y, z);
		}, true));
	}
}

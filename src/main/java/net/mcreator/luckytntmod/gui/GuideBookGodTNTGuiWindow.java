/*
 * Draws a guide-book page as a client-side container screen. The page is a textured 146 by 180
 * panel centred in the window, with a title, the page number from the player's persistent data,
 * eight block icons with translated labels, and a dynamite texture in place of the hidden system
 * cursor. Setup adds a home button and one right-side page button. Each press sends its id and the
 * container's x, y, z to the server, then calls the same handler locally. Here id 1 belongs to the
 * right-side button, whereas on the GodTNT3 page id 1 is the left one. Key repeat is turned on in
 * setup and off on close.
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
public class GuideBookGodTNTGuiWindow extends ContainerScreen<GuideBookGodTNTGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as GuideBook2Gui.guistate, so it is shared with every screen
	 * holding this reference.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookGodTNTGuiWindow(GuideBookGodTNTGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size must be set here, before setup, because the button positions and both
		// draw passes are derived from it.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}
	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the body and widgets through super, then the tooltip
		// last so it stays on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Blending is enabled just for the panel texture and disabled afterwards; the white tint
		// draws the texture with its own colours.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// This centres the panel: a 426-wide window gives k = (426 - 146) / 2 = 140, and l is the
		// same calculation on the height.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape (GLFW key 256) closes the screen via the player and returns true, skipping the
		// superclass handler.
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
		// The page value is truncated to an int (3.0 shows as 3) and centred on x = 73; a
		// 6-pixel-wide string starts at 70, 15 pixels above the bottom edge.
		this.field_230712_o_.func_238421_b_(mx, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);
		// Icons fill 16-pixel rows from y 25 to 137 at x 5, and labels start at x 23. Labels that
		// may wrap start level with the icon's top at widths of 110 or 115 pixels, while
		// single-line ones sit 4 or 5 pixels lower.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.global_disaster)), 5, 25);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.global_disaster"), 23, 25, 110, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.heavens_gate)), 5, 41);
		// For example, the icon row at 41 puts this single-line label at 46.
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.heavens_gate").getString(), 23, 46, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.hells_gate)), 5, 57);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.hells_gate"), 23, 57, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.mankinds_mark)), 5, 73);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.mankinds_mark").getString(), 23, 78, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.poseidons_wave)), 5, 89);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.poseidons_wave").getString(), 23, 94, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.hexahedron)), 5, 105);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.hexahedron"), 23, 105, 110, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.mountaintop_removal)), 5, 121);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.mountaintop").getString(), 23, 125, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.dust_bowl)), 5, 137);
		this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("gui.tnt.dust_bowl").getString(), 23, 141, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// The pointer is converted into panel coordinates by subtracting the centring offset, then
		// shifted 4 left and 3 up: mouseX 200 with k 140 draws the cursor at x 56.
		this.func_238463_a_(mx, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This turns key repeat off after the superclass closes the screen, matching the switch
		// made in setup.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The home button sits 30 pixels from the panel's left edge and 20 above its bottom edge.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, button -> {
            // Id 0 is sent to the server first, then applied locally with the same coordinates.
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNTGui.ButtonPressedMessage(0, x, y, z));
            GuideBookGodTNTGui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// The only page button sits at 146 - 30 = 116 from the left edge and sends id 1.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, button -> {
            LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNTGui.ButtonPressedMessage(1, x, y, z));
            GuideBookGodTNTGui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

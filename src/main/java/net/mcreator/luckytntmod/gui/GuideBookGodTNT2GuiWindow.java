/*
 * Client-only screen for the guide book page that lists seven further god-tier TNT blocks, from
 * hyperion to wither_storm. It draws a centred 146 by 180 background, the title, the page number
 * taken from the player's persistent data, and one row per block with an icon and translated text.
 * A dynamite image is drawn where the mouse is, since the system cursor is hidden. Home, left and
 * right buttons created in func_231158_b_ each notify the server with a ButtonPressedMessage and
 * call GuideBookGodTNT2Gui.handleButtonAction on the client with indices 0, 1 and 2.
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
public class GuideBookGodTNT2GuiWindow extends ContainerScreen<GuideBookGodTNT2Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Same map object as GuideBook2Gui.guistate, shared by reference rather than copied.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;
 
	/**
	 * Takes the position and player from the container for later use in button messages. The 146
	 * and 180 set afterwards are the panel size that every centred or offset draw depends on.
	 */
	public GuideBookGodTNT2GuiWindow(GuideBookGodTNT2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
	
	/**
	 * Order matters: func_230446_a_ is drawn first and sits underneath the superclass pass, while
	 * func_230459_a_ comes last and lands over everything.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	/**
	 * Places the texture at half the spare width and height; on a 480 by 270 screen that is (167,
	 * 45). A white colour reset and blending are applied just for this draw, and blending is
	 * switched off again at the end.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, field_146999_f, field_147000_g, field_146999_f, field_147000_g);
		RenderSystem.disableBlend();
	}
	
	/**
	 * Key code 256 closes the screen via the player's func_71053_j and is consumed here; all other
	 * keys go to the superclass handler.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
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
	
	/**
	 * Everything here is relative to the panel. Icons go at x 5 and labels at x 23, on rows 16
	 * apart from y 25, except where a description needs more room.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = minecraft.func_175599_af();
		// Hide the system cursor; a dynamite cursor is drawn at the end instead
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10f, -10066330);
		// The page number is stored as a double and truncated to int before it is measured and
		// drawn, so the centring uses the same string that is printed.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int)this.entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int)this.entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.hyperion)), 5, 25);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.hyperion").getString(), 23f, 29f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tnt_x2000)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.x2000").getString(), 23f, 46f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tsar_bomba)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.tsar_bomba").getString(), 23f, 62f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.toxic_clouds)), 5, 73);
		// The toxic_clouds description uses the component call with 115 as its extra argument, but
		// the next row follows only 16 later at y 89.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.toxic_clouds"), 23, 73, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.disaster_clearer)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.disaster_clearer").getString(), 23f, 94f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.evil_lekoopa_tnt)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.evil_lekoopa").getString(), 23f, 110f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.wither_storm)), 5, 121);
		// The final entry, wither_storm, is drawn with the component call at y 125, four below its
		// icon, and no later row limits its height.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.wither_storm"), 23, 125, 115, -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
	    // Takes the background's centring offset off the mouse coordinates and moves up-left by
	    // (4, 3), so on a 480 wide screen a mouseX of 300 puts the image at 300 - 167 - 4 = 129.
	    func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}
	
	/**
	 * Undoes the flag set to true in func_231158_b_; keep the two calls matched if either moves.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	/**
	 * Button placement is anchored to the panel's bottom edge minus 20: left arrow at x offset 5,
	 * home at 30 (12 by 12), right arrow at 116.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT2Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookGodTNT2Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			// Index 1 goes to both the server message and the local handler, together with the
			// container's x, y and z.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT2Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookGodTNT2Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookGodTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true));
	}
}

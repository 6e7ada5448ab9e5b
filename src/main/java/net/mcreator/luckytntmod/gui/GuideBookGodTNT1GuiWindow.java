/*
 * Client-only screen for one guide book page listing seven god-tier TNT blocks. Each row is an
 * item icon built from a BlockRegistry entry plus a translated label or description, drawn over a
 * centred 146 by 180 background. The page also shows the title, the page number held in the
 * player's persistent data and a dynamite image that replaces the hidden system cursor. Three
 * buttons added in func_231158_b_ each send a ButtonPressedMessage to the server and call
 * GuideBookGodTNT1Gui.handleButtonAction locally with a matching index: 0 for home, 1 for the left
 * arrow and 2 for the right arrow.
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
public class GuideBookGodTNT1GuiWindow extends ContainerScreen<GuideBookGodTNT1Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Shares the map object held by GuideBook2Gui.guistate; no separate map is created for this
	 * screen.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;
 
	/**
	 * Stores the container's position and player for the button callbacks. The two size fields are
	 * set to 146 and 180, which the background, the centring and the button offsets all read.
	 */
	public GuideBookGodTNT1GuiWindow(GuideBookGodTNT1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
	 * func_230446_a_ runs before the superclass pass so the rest draws over it, and func_230459_a_
	 * runs after so it ends up on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	/**
	 * Centres the background by halving the leftover space; a 320 by 200 screen gives
	 * ((320-146)/2, (200-180)/2) = (87, 10). Blending is enabled with the default function only
	 * around this draw, and it is disabled afterwards so later drawing is unaffected.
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
	 * Key code 256 closes the screen through func_71053_j on the player and returns true without
	 * consulting the superclass; other keys fall through to it.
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
	 * Rows start at y 25 and step by 16, with icons at x 5 and text at x 23, a few pixels lower
	 * than each icon. The title and page number are centred on half of 146 minus half their
	 * measured width.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = minecraft.func_175599_af();
		// Hide the system cursor; a dynamite cursor is drawn at the end instead
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10f, -10066330);
		// The stored page is a double cast to int for display, so a value of 3.0 prints as "3".
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int)this.entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int)this.entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.the_revolution)), 5, 25);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.revolution").getString(), 23f, 29f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.pompeii)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.pompeii").getString(), 23f, 46f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.chicxulub)), 5, 57);
		// This description uses the component call with 115 as its extra argument. The next icon
		// is placed 32 below instead of the usual 16, which leaves double height for this entry.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.chicxulub"), 23, 57, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.village_defense)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.village_defense").getString(), 23f, 94f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.unbreakable_tnt)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.unbreakable").getString(), 23f, 110f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.end_gate)), 5, 121);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.end_gate").getString(), 23f, 125f, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.dense_tnt)), 5, 137);
		// The last row also uses the component call at y 137, and its height is not reserved by
		// any later row.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.dense"), 23, 137, 115, -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
	    // Removes the background's centring offset from the mouse position, then shifts 4 left and
	    // 3 up. With a height of 240 and mouseY 100 the image top is 100 - 30 - 3 = 67.
	    func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}
	
	/**
	 * Resets the client flag that func_231158_b_ turns on, so opening and closing leave it as it
	 * was.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	/**
	 * All three buttons sit 20 above the panel's bottom: the left arrow at 5, the 12 by 12 home
	 * button at 30 and the right arrow at 146 - 30 = 116 from the left edge.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			// Index 0 is used for home both in the server message and in the local call, so both
			// sides act on the same button number.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT1Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookGodTNT1Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			// The left arrow takes index 1 here, while on the entities page the same arrow is
			// index 0.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT1Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookGodTNT1Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookGodTNT1Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookGodTNT1Gui.handleButtonAction(entity, 2, x, y, z);
		}, true));
	}
}

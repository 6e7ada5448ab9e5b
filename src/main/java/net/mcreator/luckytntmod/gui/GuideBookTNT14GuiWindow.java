/*
 * Draws a guide page listing seven TNT blocks, each as an item icon followed by translated text.
 * These sit over a centred 146 by 180 background, with a centred title, the page number from the
 * player's persistent data, and a dynamite image that follows the mouse in place of the hidden
 * system cursor. The constructor copies the position and player from the container. The two
 * buttons added in func_231158_b_ send those values with id 2 (home) or id 0 (page) to the server
 * through PACKET_HANDLER, then pass the same values to GuideBookTNT14Gui.handleButtonAction
 * locally.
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

public class GuideBookTNT14GuiWindow extends ContainerScreen<GuideBookTNT14Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GuideBook2Gui.guistate;
	/**
	 * x, y, z and entity are kept because every button press sends them, and the 146 and 180 set
	 * below feed the background, the text centring, the cursor offset and the button positions.
	 */
	public GuideBookTNT14GuiWindow(GuideBookTNT14Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world=container.world;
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
			// The three calls paint in this order, so whatever func_230446_a_ draws lies beneath
			// the super pass, and func_230459_a_ paints last.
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
			// Centres the panel: with field_230708_k_ at 400, k = (400 - 146) / 2 = 127; l does
			// the same with 180.
			int k = (this.field_230708_k_ - this.field_146999_f) / 2;
			int l = (this.field_230709_l_ - this.field_147000_g) / 2;
			this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
			RenderSystem.disableBlend();
		}

		@Override
		public boolean func_231046_a_(int key, int b, int c) {
			// 256 is GLFW's escape key code; it is handled here and reported as consumed, while
			// any other key falls through to super.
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
			Minecraft mc=Minecraft.func_71410_x();
			ItemRenderer ir= mc.func_175599_af();
			// hide the system cursor; a dynamite cursor is drawn below instead
			GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
			// Centring: x is half of 146 minus half the width func_78256_a reports, so a 60-wide
			// title starts at 73 - 30 = 43.
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);    	
			// The stored "page" value is cast to int before printing, so 14.0 shows as 14; it is
			// centred like the title and drawn at 180 - 15 = 165.
			this.field_230712_o_.func_238421_b_(ms, Integer.toString((int)this.entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - field_230712_o_.func_78256_a(Integer.toString((int)this.entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);    	
			
			//physics tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.physics_tnt)), 5,25);
			
			// Icons step down by 16 from y 25, and each label starts at x 23, past the icon at x
			// 5.
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.physics").getString(), 23, 29, -16777216);   
			
			//ore tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.ore_tnt)), 5,41);
			
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.ore").getString(), 23, 46, -16777216);
			
			//redstone tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.redstone_tnt)), 5,57);
			
			// Redstone and pulse pass the component itself with an extra 120 or 110 to
			// func_238418_a_, and start level with their icon's top.
			this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.redstone"), 23, 57,120, -16777216);
			
					
			//random tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.random_tnt)), 5,73);
			
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.random").getString(), 23, 78, -16777216);
			
			
			//turret tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.turret_tnt)), 5,89);
			
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.turret").getString(), 23, 94, -16777216);
			
			//pulse tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.pulse_tnt)), 5,105);
			
			this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.pulse"), 23, 105,110, -16777216);
			
			//dividing tnt
			ir.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.dividing_tnt)), 5,121);
			
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.dividing").getString(), 23, 125, -16777216);
			
			// Drawn last so it covers the icons and labels. Subtracting the background's panel
			// offset places it at the mouse, and the -4 and -3 shift the 16 by 16 image, so mouse
			// 200, 150 with offset 127, 60 draws at 69, 87.
			mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
			this.func_238463_a_(ms,mouseX-(field_230708_k_ - field_146999_f) / 2-4, mouseY-(field_230709_l_ - field_147000_g) / 2-3, 0.0F, 0F, 16, 16, 16, 16);
		}
		
			

		@Override
		public void func_231164_f_() {
			super.func_231164_f_();
			// Undoes the true passed to func_197967_a in func_231158_b_.
			Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
		}

		@Override
		public void func_231158_b_(Minecraft minecraft, int width, int height) {
			super.func_231158_b_(minecraft, width, height);
			minecraft.field_195559_v.func_197967_a(true);
// Both buttons sit at field_147009_r + 160, twenty above the panel's lower edge.
this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20,
 12, 12, e -> {
 LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT14Gui.ButtonPressedMessage(2, x, y, z));
 GuideBookTNT14Gui.handleButtonAction(entity, 2, x, y, z);
 }, new ResourceLocation("luckytntmod:textures/home_button.png")));

this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5,this.field_147009_r + this.field_147000_g - 20,
		false, e -> {LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT14Gui.ButtonPressedMessage(0, x, y, z));
        GuideBookTNT14Gui.handleButtonAction(entity, 0, x, y, z);
		}
		,
		true));

			}

}

/*
 * Draws the first guide page over the same centred 146 by 180 background as
 * GuideBookTNT14GuiWindow, showing a centred title, a left-aligned heading, the page number from
 * the player's persistent data, and a dynamite image that follows the mouse. func_231158_b_ adds a
 * page button with id 0 and a grid of nineteen item buttons, nine to a row, each showing one TNT
 * block's item. Every press sends a ButtonPressedMessage with its id and the container's x, y, z
 * to the server through PACKET_HANDLER, then calls GuideBookTNT1Gui.handleButtonAction locally
 * with the same values. The grid ids group the blocks: four use 2, eight use 3 and seven use 4.
 */
package net.mcreator.luckytntmod.gui;

import Custom.blocks.BlockRegistry;
import Custom.gui.GUIButtonNoBackground;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)

public class GuideBookTNT1GuiWindow extends ContainerScreen<GuideBookTNT1Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GuideBook2Gui.guistate;
	/**
	 * x, y, z and entity are copied from the container because all twenty buttons send them. The
	 * 146 and 180 set below are the panel size that the background, centring, cursor offset and
	 * button layout all read.
	 */
	public GuideBookTNT1GuiWindow(GuideBookTNT1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
			// Painting order matters here: what func_230446_a_ draws ends up under the super pass,
			// and func_230459_a_ goes on top of both.
			this.func_230446_a_(ms);
			super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			this.func_230459_a_(ms, mouseX, mouseY);
		}

		@Override
		protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
			// The tint is reset to full white and blending enabled only around this one background
			// draw, then disabled again.
			RenderSystem.color4f(1, 1, 1, 1);
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			// Centres the panel: with field_230708_k_ at 400 and field_230709_l_ at 300, k = (400
			// - 146) / 2 = 127 and l = (300 - 180) / 2 = 60.
			int k = (this.field_230708_k_ - this.field_146999_f) / 2;
			int l = (this.field_230709_l_ - this.field_147000_g) / 2;
			// The 146 by 180 panel size is passed for both size pairs, starting from 0, 0 in the
			// texture.
			this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
			RenderSystem.disableBlend();
		}

		@Override
		public boolean func_231046_a_(int key, int b, int c) {
			// 256 is GLFW's escape key code; it is handled here and reported as consumed, while
			// every other key goes to super.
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
			 
			// hide the system cursor; a dynamite cursor is drawn below instead
			GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
			// The title is centred by taking half the width func_78256_a reports from 73, so a
			// 60-wide title starts at 43.
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);   
			// The heading is placed at a fixed x of 5, just under the title at y 10, rather than
			// centred.
			this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.normal_tnts").getString(), 5, 20, -16777114);   
			// The stored "page" value is cast to int, so 1.0 prints as 1; it is centred like the
			// title and drawn at 180 - 15 = 165.
			this.field_230712_o_.func_238421_b_(ms, Integer.toString((int)this.entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - field_230712_o_.func_78256_a(Integer.toString((int)this.entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
			// The cursor image is handed over right before its draw. The same panel offset the
			// background uses is removed from the mouse position, then -4 and -3 shift the 16 by
			// 16 image, so mouse 200, 150 with offset 127, 60 draws at 69, 87.
			mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
			this.func_238463_a_(ms,mouseX-(field_230708_k_ - field_146999_f) / 2-4, mouseY-(field_230709_l_ - field_147000_g) / 2-3, 0.0F, 0F, 16, 16, 16, 16);
		}



		@Override
		public void func_231164_f_() {
			super.func_231164_f_();
			// Undoes the true passed to func_197967_a in func_231158_b_, after super has run.
			Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
		}

		@Override
		public void func_231158_b_(Minecraft minecraft, int width, int height) {
			super.func_231158_b_(minecraft, width, height);
			minecraft.field_195559_v.func_197967_a(true);
			// One shared component with the text "null" labels every grid button, so the nineteen
			// differ only in position, item and id.
			StringTextComponent st = new StringTextComponent("null"); 
			// The page button sits at field_147009_r + 160, twenty above the panel's lower edge,
			// and sends id 0.
			this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5,this.field_147009_r + this.field_147000_g - 20,
					false, e -> {LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(0, x, y, z));
			        GuideBookTNT1Gui.handleButtonAction(entity, 0, x, y, z);
					}, true));


					// Row one is at field_147009_r + 40. x starts at +5 and steps by 15, the
					// button width, so nine columns run from 5 to 125 and the last ends at 140,
					// inside the 146-wide panel. The first four buttons send id 2.
					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 40 , 15,15, st, e -> {
 // The message goes to the server first, and then the same id and position are handled locally.
 // The block's item and the two base offsets field_147003_i and field_147009_r are passed to
 // GUIButtonNoBackground as well.
 LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(2, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 2, x, y, z);}, true,Item.func_150898_a(BlockRegistry.roulette_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 40 , 15,15, st, e -> {
 LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(2, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 2, x, y, z);}, true,Item.func_150898_a(BlockRegistry.sensor_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 40 , 15,15, st, e -> {
 LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(2, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 2, x, y, z);}, true,Item.func_150898_a(BlockRegistry.rainbow_firework),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 40 , 15,15, st, e -> {
 LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(2, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 2, x, y, z);}, true,Item.func_150898_a(BlockRegistry.xray_tnt),true,this.field_147003_i, this.field_147009_r ));

					// From farming_tnt on, buttons send id 3: the last five of row one and the
					// first three of row two, eight in all.
					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 40 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.farming_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 40 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.phantom_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 40 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.swap_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 40 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.igniter_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 40 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.multiplying_tnt),true,this.field_147003_i, this.field_147009_r ));

					// Row two is 16 lower at +56, leaving one pixel under the 15-tall buttons
					// above, and reuses the same nine x positions.
					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.butter_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.lucky_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(3, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 3, x, y, z);}, true,Item.func_150898_a(BlockRegistry.tunneling_tnt),true,this.field_147003_i, this.field_147009_r ));

					// From physics_tnt on, buttons send id 4. These seven blocks are the same
					// ones, in the same order, that GuideBookTNT14GuiWindow lists.
					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.physics_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.ore_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.redstone_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.random_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.turret_tnt),true,this.field_147003_i, this.field_147009_r ));

					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 56 , 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.pulse_tnt),true,this.field_147003_i, this.field_147009_r ));

					// Row three at +72 holds only dividing_tnt, in the first column, and keeps id
					// 4, so it is the seventh id-4 button.
					this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 72, 15,15, st, e -> {
LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1Gui.ButtonPressedMessage(4, x, y, z));
GuideBookTNT1Gui.handleButtonAction(entity, 4, x, y, z);}, true,Item.func_150898_a(BlockRegistry.dividing_tnt),true,this.field_147003_i, this.field_147009_r ));

			}

}

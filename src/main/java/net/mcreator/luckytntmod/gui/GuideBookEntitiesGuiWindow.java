/*
 * Client-only screen for one page of the guide book about two mod mobs. It centres a 146 by 180
 * textured panel and draws the title and the page number read from the player's persistent data.
 * For each of AngryMinerEntity and LeKoopaEntity it shows a freshly built instance, a translated
 * name and a description, and it draws a dynamite image in place of the hidden system cursor. Two
 * page buttons added in func_231158_b_ each send a ButtonPressedMessage to the server and call
 * GuideBookEntitiesGui.handleButtonAction locally with the same index: 0 for the left button and 1
 * for the right.
 */
package net.mcreator.luckytntmod.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.entity.AngryMinerEntity;
import net.mcreator.luckytntmod.entity.LeKoopaEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class GuideBookEntitiesGuiWindow extends ContainerScreen<GuideBookEntitiesGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Points at the same static map object as GuideBook2Gui.guistate, so every screen holding this
	 * field shares one map instead of keeping its own.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;
 
	/**
	 * Copies the position and player from the container so the button callbacks can send them
	 * later. The fields set to 146 and 180 are then the width and height used for all centring and
	 * button placement below.
	 */
	public GuideBookEntitiesGuiWindow(GuideBookEntitiesGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
	 * Draws in three steps. func_230446_a_ goes before the superclass pass so everything else
	 * lands over it, and func_230459_a_ goes last so its output sits on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	/**
	 * Draws the background at the centred origin (k, l); on a 426 by 240 screen that is
	 * ((426-146)/2, (240-180)/2) = (140, 30). Colour is reset to white first so no earlier tint
	 * reaches the texture, and blending is switched on only for this draw.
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
	 * Key code 256 closes the screen through the player's func_71053_j and reports the key as
	 * handled, so the superclass never sees it; any other key goes to the superclass.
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
	 * Coordinates here are relative to the panel. Text is centred by taking half its width from
	 * half of 146, so a 20 pixel wide title starts at 73 - 10 = 63.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.func_175599_af();
		// Hide the system cursor; a dynamite cursor is drawn at the end instead
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10f, -10066330);
		// The page value is read as a double and cast to int before printing, so 2.0 shows as "2"
		// and a missing key shows whatever the read returns.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int)this.entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int)this.entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		// A new AngryMinerEntity instance is built for this world on every frame and drawn at (17,
		// 60). The two offsets are the screen-space distance from the mouse to that point, with a
		// further 35 taken off the vertical one.
		InventoryScreen.func_228187_a_(17, 60, 20, this.field_147003_i + 17 - mouseX, this.field_147009_r + 60 - mouseY - 35, new AngryMinerEntity.CustomEntity(AngryMinerEntity.entity, world));
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("entity.luckytntmod.angry_miner").getString(), 30f, 21f, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.entity.angryminer"), 30, 30, 110, -16777216);
		// The second mob sits 55 rows below the first, matching its name at y 75 and description
		// at y 84.
		InventoryScreen.func_228187_a_(17, 115, 20, this.field_147003_i + 17 - mouseX, this.field_147009_r + 115 - mouseY - 35, new LeKoopaEntity.CustomEntity(LeKoopaEntity.entity, world));
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("entity.luckytntmod.lekoopa").getString(), 30f, 75f, -16777114);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.entity.lekoopa"), 30, 84, 110, -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
	    // Subtracts the same centring offset the background uses, so the 16 by 16 image lands 4
	    // left and 3 up from the mouse. With a width of 426 and mouseX 200 it draws at 200 - 140 -
	    // 4 = 56.
	    func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}
	
	/**
	 * Clears the client flag that func_231158_b_ sets true, so the two calls must stay paired.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	/**
	 * Buttons sit 20 above the panel's bottom edge: the left one at 5 from the left edge and the
	 * right one at 146 - 30 = 116.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			// The message and the local call receive the same index and container position, so the
			// server and the client handle one press with the same number.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookEntitiesGui.ButtonPressedMessage(0, x, y, z));
			GuideBookEntitiesGui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookEntitiesGui.ButtonPressedMessage(1, x, y, z));
			GuideBookEntitiesGui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

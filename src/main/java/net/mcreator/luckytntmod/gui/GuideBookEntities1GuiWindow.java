/*
 * Client-only guide-book page that shows an animated EvilLeKoopa model, its translated name and a
 * wrapped description on the same 146 by 180 centred panel the other guide pages use. The
 * foreground pass draws the title, page number, entity and text in panel-local coordinates, then
 * draws a textured cursor at the mouse. The one back button sends id 0 to the server and also
 * passes it to GuideBookEntities1Gui.handleButtonAction on the client.
 */
package net.mcreator.luckytntmod.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.entity.EvilLeKoopaEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.button.Button;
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

@OnlyIn(value = Dist.CLIENT)
public class GuideBookEntities1GuiWindow extends ContainerScreen<GuideBookEntities1Gui.GuiContainerMod> {
	/**
	 * Taken from the container; the world is used to build the displayed entity, and x, y and z
	 * travel with the button message.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the map held in GuideBook2Gui.guistate, shared with the other guide screens.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;
	public GuideBookEntities1GuiWindow(GuideBookEntities1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels, used for centring, the page-number row and the cursor offset.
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
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centring offset for the background texture; these locals hide the block-position fields
		// inside this method.
		int x = (this.field_230708_k_ - this.field_146999_f) / 2;
		int y = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, x, y, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();

	}
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's escape key; the screen is closed through the player and the key is
		// reported as handled.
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
		mc.func_175599_af();
		// hide the system cursor; a dynamite cursor is drawn at the mouse position below
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2
				- this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10f, -10066330);

		// The page value is stored as a double in the player's persistent data and shown truncated
		// to an int, centred at y 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (this.entity.getPersistentData().func_74769_h("page"))), this.field_146999_f / 2
				- this.field_230712_o_.func_78256_a(Integer.toString((int) (this.entity.getPersistentData().func_74769_h("page")))) / 2, this.field_147000_g - 15, -16777216);

		// A new entity is built from the world every frame and drawn at panel point (17, 60) at
		// scale 20, turned toward the mouse. With the mouse at panel point (17, 25), both look
		// offsets are 0: 17 - 17 and 60 - 25 - 35.
		InventoryScreen.func_228187_a_(17, 60, 20, (float) (this.field_147003_i + 17 - mouseX), (float) (this.field_147009_r + 60 - mouseY-35), new EvilLeKoopaEntity.CustomEntity(EvilLeKoopaEntity.entity, this.world));
		// The entity name is drawn in opaque dark blue (0xFF000066) at (30, 21), just above the
		// description.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("entity.luckytntmod.evil_lekoopa").getString(), 30f, 21f, -16777114);
		// The description wraps at 110 pixels starting at (30, 30).
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.entity.evillekoopa"), 30, 30, 110, -16777216);
		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Places the 16 by 16 cursor at the mouse position made panel-local by subtracting the
		// centring offset, shifted 4 left and 3 up.
		func_238463_a_(ms,mouseX-(this.field_230708_k_-this.field_146999_f)/2-4,mouseY-(this.field_230709_l_-this.field_147000_g)/2-3,0,0,16,16,16,16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Key repeat is enabled here and disabled again when the screen closes.
		minecraft.field_195559_v.func_197967_a(true);

		// The only button is a backward page button with id 0; this screen's handler receives that
		// id, not the 1 used for the back buttons on the dynamite pages.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false,
				new Button.IPressable() {
					public void func_230930_b_(Button button) {
						LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookEntities1Gui.ButtonPressedMessage(0, x, y, z));
						GuideBookEntities1Gui.handleButtonAction(entity, 0, x, y, z);
					}
				}, true));
	}
}

/*
 * Draws a fixed 146 by 180 guide-book panel for a container: a centred background image, a title,
 * a heading, the page number read from the player's persistent data, and a cursor image that
 * follows the mouse. The constructor copies the world, block position and player from the
 * container. The init method then lays out one backward page-turn button and a grid of item-icon
 * buttons. Each button sends a ButtonPressedMessage with an action id and the stored position to
 * the server, and also runs GuideBookTNT1bGui.handleButtonAction with the same arguments on this
 * side. Key repeat is switched on in init and off again on close.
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

/**
 * Client-only screen. It keeps no page index of its own and reads the page from the player's data
 * on every foreground draw.
 */
@OnlyIn(Dist.CLIENT)
public class GuideBookTNT1bGuiWindow extends ContainerScreen<GuideBookTNT1bGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position of the container, passed unchanged in every button message and every
	 * handleButtonAction call.
	 */
	private int x, y, z;
	/**
	 * Player whose persistent data supplies the page number and who is handed to
	 * handleButtonAction on each click.
	 */
	private PlayerEntity entity;
	/**
	 * Refers to the very same map object as GuideBook2Gui.guistate, so an entry put into either
	 * one is visible through the other.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookTNT1bGuiWindow(GuideBookTNT1bGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 146 wide by 180 tall. Background centring, title centring, the page-number
		// row and the page-button row are all computed from these two values, so changing them
		// moves those parts together.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Draw order matters: the world backdrop comes first, then the base screen with its layers
		// and widgets, then the hovered-item tooltip on top of everything.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Tint is reset to opaque white and blending is enabled so the texture's alpha shows.
		// Blending is disabled again after the draw so later rendering is not affected.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel on screen. On a 400 by 300 screen, k = (400 - 146) / 2 = 127 and l =
		// (300 - 180) / 2 = 60. Integer division drops the half pixel when the difference is odd.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// The region size and the texture size passed here are both 146 by 180, so the whole image
		// is drawn once at exactly panel size.
		this.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and reports the key as handled. Every
		// other key goes to the base handler.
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
	 * This layer draws in panel-relative coordinates, so x 0 is the panel's left edge and the
	 * positions below are offsets inside the 146 by 180 panel.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.func_71410_x();

		// hide the system cursor; a custom cursor texture is drawn below
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), 208897, 212994);

		// The title is centred by subtracting half its rendered width from the panel midpoint of
		// 73. A title 60 pixels wide therefore starts at 73 - 30 = 43.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(),
				field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// The heading is left-aligned at x 5, one row below the title.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.god_tnts").getString(), 5, 20, -16777114);
		// The page is read as a double from the player's persistent data key "page" and truncated
		// to an int, so 2.7 shows as 2 and a missing key shows as 0. It is centred like the title,
		// at y 180 - 15 = 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")),
				field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2, field_147000_g - 15, -16777216);

		// The cursor image is drawn last in this layer so it sits over the panel text.
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Mouse coordinates arrive in screen space, so the panel's centring offset is subtracted
		// to match this layer. The extra -4 and -3 put the image's point (4, 3) under the mouse.
		// With mouseX 200 on a 400-wide screen, x = 200 - 127 - 4 = 69.
		func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Key repeat is turned off after the base close runs, undoing the enable done in init.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Base init runs first because it sets the panel origin that every button position below
		// is built from.
		minecraft.field_195559_v.func_197967_a(true);
		// One label component is shared by every item button. Each button's picture comes from the
		// block item passed near the end of its arguments.
		StringTextComponent string = new StringTextComponent("null");
		// The page-turn button sits at the panel's left, 20 pixels above the bottom edge, and
		// sends action id 0. Its false argument selects the backward arrow.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, e -> {
			// Each click does two things in this order: it asks the server to run the action at
			// the stored position, then runs the same handler locally for this screen's player.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		// Item buttons are 15 by 15 cells. Columns step by 15 from x 5 to x 125, and rows step by
		// 16 from y 40 to y 88. The panel origin is passed again as the last two arguments. The
		// first eight cells of this row send action id 2.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.global_disaster), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.heavens_gate), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.hells_gate), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.mankinds_mark), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.poseidons_wave), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.hexahedron), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.mountaintop_removal), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.dust_bowl), true, field_147003_i, field_147009_r));
		// The last cell of the first row switches to action id 3, which continues through the
		// second row up to x 95.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 40, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.the_revolution), true, field_147003_i, field_147009_r));
		// Second row at y 56. Its columns go 5, 20, then 50 onward, with no button at x 35.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.pompeii), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.chicxulub), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.village_defense), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.unbreakable_tnt), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.end_gate), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.dense_tnt), true, field_147003_i, field_147009_r));
		// Action id 4 starts here at x 110 of the second row and continues up to x 65 of the third
		// row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.hyperion), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 56, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_x2000), true, field_147003_i, field_147009_r));
		// Third row at y 72, with every column from x 5 to x 125 filled.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tsar_bomba), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.toxic_clouds), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.disaster_clearer), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.evil_lekoopa_tnt), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.wither_storm), true, field_147003_i, field_147009_r));
		// Action id 5 starts at x 80 of the third row and runs to x 20 of the fourth row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.leaping_tnt), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.russian_roulette), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.knockback_tnt), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 72, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.midas_tnt), true, field_147003_i, field_147009_r));
		// Fourth row at y 88 holds three buttons, at x 5, 20 and 35.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 88, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.lucky_god), true, field_147003_i, field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 88, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.new_years_firework), true, field_147003_i, field_147009_r));
		// This last cell is the only button that sends action id 6.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 88, 15, 15, string, e -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT1bGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNT1bGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.pulsar_tnt), true, field_147003_i, field_147009_r));
	}

}

/*
 * Builds the client-side guide book screen: a centred 146 by 180 textured panel with a title, a
 * section label, the current page number and a custom cursor image, plus two page-turn arrows and
 * a 9 by 7 grid of 63 item icon buttons. The screen takes its world, block position and player
 * from the container passed to the constructor. Every button does two things when pressed. It
 * sends a GuideBookTNTGui.ButtonPressedMessage with a numeric id and that position to the server,
 * and it also calls GuideBookTNTGui.handleButtonAction locally with the same arguments. The page
 * number shown is read each frame from the player's persistent data under "page". Key repeat is
 * turned on when the screen is set up and turned off again when it closes.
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
 * Client-only container screen for GuideBookTNTGui.GuiContainerMod. Its buttons only route ids to
 * GuideBookTNTGui and do not change screen state themselves, so what a press does is decided
 * there.
 */
@OnlyIn(Dist.CLIENT)
public class GuideBookTNTGuiWindow extends ContainerScreen<GuideBookTNTGui.GuiContainerMod> {
	/**
	 * The world, block coordinates and player are copied once from the container. The coordinates
	 * go unchanged into every button message and local handler call, and the player's persistent
	 * data supplies the page number drawn in the foreground.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as GuideBook2Gui.guistate, not a copy, so both screens see the
	 * same entries.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;
	
	public GuideBookTNTGuiWindow(GuideBookTNTGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width 146 and height 180. These two values drive the centring math, the background
		// blit size, the title centring and the footer button positions, so changing them moves
		// everything together.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}
	
	/**
	 * Background image, drawn at its full size with no tiling or scaling because the blit passes
	 * the panel size as both the region and the texture size.
	 */
	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");
	
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The dimmed background is drawn first so that the panel and widgets from the super call
		// land on top of it. Hover tooltips are drawn last so they appear above everything else.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white so a colour left over from earlier drawing does not tint
		// the panel. Blending is switched on only around this blit so the texture's alpha is
		// respected.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel. For example, a 400 by 300 screen gives k = (400 - 146) / 2 = 127 and
		// l = (300 - 180) / 2 = 60. Integer division drops the half pixel when the difference is
		// odd.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Texture size equals the drawn size, so the whole image maps one to one onto the panel
		// starting at texel 0,0.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Turning blending off here keeps it from leaking into the later widget and text passes.
		RenderSystem.disableBlend();
	}
	
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			// Closes through the client player rather than the screen itself, so the container is
			// closed as well. Returning true stops the key from being passed on to the super
			// handler.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}
	
	@Override
	public void func_231023_e_() {
		// Only delegates to the super tick, so per-tick logic can be added here later.
		super.func_231023_e_();
	}
	
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// In this pass coordinates are relative to the panel's top-left corner, which is why the
		// text positions below are small offsets and the cursor position has the panel origin
		// subtracted.
		Minecraft minecraft = Minecraft.func_71410_x();
		// Hide the system cursor; a dynamite texture is drawn at the mouse position instead
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), 208897, 212994);
		// The title is centred on the panel: x = 146 / 2 - textWidth / 2. For example, a width of
		// 60 gives x = 73 - 30 = 43, drawn at y = 10.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// The section label is drawn left-aligned at 5,20 in a fixed colour. Its text comes from
		// the translation key, so renaming the key means updating the language files.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.normal_tnts").getString(), 5, 20, -16777114);
		// The stored value is a double, cast to int and rounded toward zero, and centred the same
		// way as the title. It is drawn at y = 180 - 15 = 165, between the two footer arrows. It
		// is read on every frame, so a change made by a button handler shows without reopening the
		// screen.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2, this.field_147000_g - 15, -16777216);
		// A new ResourceLocation is built and bound on every frame. The binding replaces the
		// background texture, which is why this draw comes after all the text.
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Converts mouse coordinates to panel coordinates and then shifts the 16 by 16 image left
		// 4 and up 3. For example, mouse 200,150 on a 400 by 300 screen gives 200 - 127 - 4 = 69
		// and 150 - 60 - 3 = 87.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}
	
	@Override
	public void func_231164_f_() {
		// Turns off the key repeat that setup turned on, so repeat does not stay enabled after
		// this screen is closed.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The super call must run first: it records the new screen size, and the panel origin
		// fields used below for every button position must reflect that size. Setup can run again
		// on a resize, and the buttons are added afresh each time.
		super.func_231158_b_(minecraft, width, height);
		// Enables key repeat while the screen is open; the close handler turns it off again.
		minecraft.field_195559_v.func_197967_a(true);
		// Backward arrow at panel offset 5,160 (180 - 20). It sends id 0, and the local handler
		// gets the same id and position.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		// Forward arrow at panel offset 116,160 (146 - 30). It sends id 1, and the third
		// constructor argument is true here, unlike the first arrow.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 1, x, y, z);
		}, true));
		// Start of the icon grid. Each icon is 15 by 15 at x = 5 + 15 × column, for columns 0 to 8
		// up to x = 125, and at y = 40 + 16 × row, for rows 0 to 6 down to y = 136. Each icon
		// carries the item of a registered block, a placeholder label and the panel origin. This
		// first row sends id 2 for its first eight icons.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_x5), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_x20), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_x100), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_x500), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.cobblestone_house_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.woodhouse_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.brickhouse_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.digging_tnt), true, this.field_147003_i, this.field_147009_r));
		// The last icon of the first row is the first to send id 3. Ids change partway through
		// rows, so the id of an icon has to be read from its own lambda, not from its row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.drilling_tnt), true, this.field_147003_i, this.field_147009_r));
		// Second row, y = 40 + 16 = 56. Its first seven icons continue id 3, for eight id 3 icons
		// in total.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.sphere_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.floating_island), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.ocean_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.hellfire_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.fire_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.snow_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.freeze_tnt), true, this.field_147003_i, this.field_147009_r));
		// The last two icons of the second row, at x = 110 and x = 125, start id 4. Four more id 4
		// icons follow in the third row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.vaporize_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.gravity_tnt), true, this.field_147003_i, this.field_147009_r));
		// Third row, y = 72. The first four icons, at x = 5 to 50, send id 4.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.lightning_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.cubic_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.floating_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_firework), true, this.field_147003_i, this.field_147009_r));
		// From x = 65 to the end of the third row, the five icons send id 5. One more id 5 icon
		// starts the fourth row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.sand_firework), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.arrow_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.timer_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.flat_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.miningflat_tnt), true, this.field_147003_i, this.field_147009_r));
		// Fourth row, y = 88. Its first icon is the sixth and last one that sends id 5.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(5, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 5, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.compact_tnt), true, this.field_147003_i, this.field_147009_r));
		// The remaining eight icons of the fourth row, at x = 20 to 125, all send id 6.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.animal_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.meteor_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.spiral_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.erupting_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.grove_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.ender_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.meteor_shower), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(6, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 6, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.inverted_tnt), true, this.field_147003_i, this.field_147009_r));
		// Fifth row, y = 104. Its first eight icons send id 7.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.nuclear_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.chemical_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.reaction_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.easter_egg), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.day_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.night_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.zombie_apocalypse), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(7, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 7, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.shatterproof_tnt), true, this.field_147003_i, this.field_147009_r));
		// The last icon of the fifth row starts id 8, which continues through the first five icons
		// of the sixth row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(8, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 8, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.gravel_firework), true, this.field_147003_i, this.field_147009_r));
		// Sixth row, y = 120, beginning with id 8 icons at x = 5 to 65.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(8, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 8, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.lava_ocean_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(8, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 8, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.attacking_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(8, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 8, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.walking_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(8, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 8, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.wool_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(8, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 8, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.say_goodbye), true, this.field_147003_i, this.field_147009_r));
		// From x = 80 in the sixth row, icons send id 9. There are four here and two more at the
		// start of the seventh row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(9, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 9, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.angry_miners), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(9, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 9, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.withering_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(9, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 9, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.nuclear_waste_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(9, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 9, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.static_tnt), true, this.field_147003_i, this.field_147009_r));
		// Seventh and last row, y = 136, which ends at panel offset 151 and so sits above the
		// arrows at 160. Its first two icons still send id 9.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(9, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 9, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.pumpkin_bomb), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(9, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 9, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.smoke_tnt), true, this.field_147003_i, this.field_147009_r));
		// Icons at x = 35 to 110 in the last row send id 10, six in all.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(10, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 10, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.cluster_bomb), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(10, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 10, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.troll_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(10, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 10, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.annoying_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(10, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 10, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.lehk_firework), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(10, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 10, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.bouncing_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(10, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 10, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.air_strike), true, this.field_147003_i, this.field_147009_r));
		// The final grid icon, at 125,136, is the only one that sends id 11. The item buttons
		// therefore cover ids 2 to 11, with the arrows on 0 and 1.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 136, 15, 15, new StringTextComponent("null"), (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNTGui.ButtonPressedMessage(11, x, y, z));
			GuideBookTNTGui.handleButtonAction(entity, 11, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.spamming_tnt), true, this.field_147003_i, this.field_147009_r));
	}
}

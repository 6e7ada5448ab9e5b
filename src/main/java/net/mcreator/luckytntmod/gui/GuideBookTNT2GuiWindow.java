/*
 * Shows the second page of the TNT guide as a fixed 146 by 180 panel: a centered background
 * texture, a title, a section heading, the page number read from the player's persistent data, and
 * a nine-column grid of icon buttons, one per TNT block, plus a back page button. Every button
 * runs its action twice with the same id and container coordinates: once as a ButtonPressedMessage
 * sent to the server through LuckytntmodMod.PACKET_HANDLER, and once locally through
 * GuideBookTNT2Gui.handleButtonAction. func_231158_b_ sets the flag on field_195559_v to true and
 * func_231164_f_ sets it back to false, so those two calls pair up over the screen's life.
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
public class GuideBookTNT2GuiWindow extends ContainerScreen<GuideBookTNT2Gui.GuiContainerMod> {
	/**
	 * The constructor copies the world, block coordinates and player from the container. The
	 * coordinates travel with every button message, and entity is both the target of each action
	 * and the source of the page number.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Points at the same map object as GuideBook2Gui.guistate, so any entries are shared with that
	 * class rather than held per screen.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookTNT2GuiWindow(GuideBookTNT2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 146 and 180 are the panel width and height. Every centering sum, the background blit and
		// the page number's y position (180 - 15 = 165) derive from these two values, so changing
		// them moves the whole layout.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/"+ "tnt_instruction_manual_background" + ".png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters here: func_230446_a_ draws first, then the superclass pass, then
		// func_230459_a_, so each later call paints over the earlier ones.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int gx, int gy) {
		// Resets the color to full white and opaque before binding the texture, so no tint left by
		// earlier drawing colors the background. Blending is on only for this blit and is turned
		// off right after it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centers the panel with integer division: a 427-wide area gives (427 - 146) / 2 = 140,
		// and the half pixel is dropped.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int j = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Both the region and the texture size are 146 by 180, so the whole texture file maps one
		// to one onto the panel.
		this.func_238463_a_(matrixStack, k, j, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key 256 is consumed here: func_71053_j is called on the player and true is returned, so
		// the superclass never sees that key. Every other key falls through to super.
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
		Minecraft minecraft = Minecraft.func_71410_x();
		// This runs every time the method does, so the input mode is reapplied on each call rather
		// than set once when the screen opens.
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), 208897, 212994);
		// The x position is half the panel width minus half the text width, which centers the
		// title inside the panel: a 60-pixel-wide title gives 73 - 30 = 43.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), (float)(this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2), (float)10, -10066330);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.doomsday_tnts").getString(), (float)5, (float)20, -16777114);
		// The page is stored as a double under "page" and truncated by the int cast, so 2.0 shows
		// as 2. The same sum as the title centers it horizontally.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), (float)(this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2), (float)(this.field_147000_g - 15), -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/" + "dynamite_cursor" + ".png"));
		// Turns the mouse position into panel-relative coordinates by subtracting the same offset
		// used for the background, then shifts 4 left and 3 up for the 16 by 16 cursor image. For
		// example, a 400-wide area with mouseX 200 gives 200 - 127 - 4 = 69.
		func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in func_231158_b_, after the superclass call.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set to true here and back to false in func_231164_f_. Every button below is positioned
		// as an offset from field_147003_i and field_147009_r.
		minecraft.field_195559_v.func_197967_a(true);
		// Back page button at the bottom left, 20 pixels above the panel's bottom edge; it sends
		// id 0.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20, false, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		// One label instance is shared by all twenty icon buttons, which differ only in their
		// item, position and id.
		StringTextComponent string = new StringTextComponent("null");
		// Icon grid: columns start at x offset 5 and step by 15, giving nine columns whose last
		// starts at 125 and ends at 140, inside the 146-wide panel. Rows start at y offset 40 and
		// step by 16. Each button also receives the panel origin as its last two arguments.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 40, 15, 15, string, button -> {
			// Ids are grouped, not unique: the first eight icons send 2, the next eight send 3 and
			// the last four send 4. handleButtonAction receives only the id, the coordinates and
			// the player, so nothing tells it which block within a group was clicked.
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.city_firework), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.supernova), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.meteor_storm), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.chunk_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.compressed_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.extinction), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.mansion), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 2, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.helix), true, this.field_147003_i, this.field_147009_r));
		// The ninth column of the first row already switches to id 3, so the row boundaries and
		// the id groups don't line up.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 40, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.death_ray), true, this.field_147003_i, this.field_147009_r));
		// The second row starts 16 pixels below the first, back at column offset 5.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.doomsday), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.fiery_hell), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.stone_cold), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.jungle_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.jumping_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.wasteland_tnt), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(3, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 3, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.tnt_x10000), true, this.field_147003_i, this.field_147009_r));
		// From here on the id is 4, covering the last two icons of the second row and both icons
		// of the third row.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.custom_firework), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 56, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.atlantis), true, this.field_147003_i, this.field_147009_r));
		// The third row, at y offset 72, holds only two icons.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 72, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.solar_eruption), true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 72, 15, 15, string, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT2Gui.ButtonPressedMessage(4, x, y, z));
			GuideBookTNT2Gui.handleButtonAction(entity, 4, x, y, z);
		}, true, Item.func_150898_a(BlockRegistry.vredefort), true, this.field_147003_i, this.field_147009_r));
	}
}

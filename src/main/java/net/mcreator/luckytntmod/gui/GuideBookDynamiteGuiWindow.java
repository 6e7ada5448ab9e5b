/*
 * Client-side container screen for the dynamite page of the guide book: it draws a centred 146 by
 * 180 background image, a title, a heading, a page number read from the viewing player's
 * persistent data, and a 16 by 16 cursor image that follows the mouse while the system cursor is
 * switched off through GLFW. On setup it adds one page-change button plus a grid of 50 item icon
 * buttons, one for each imported item class, each passing that class's block field. Every button
 * handler does the same two things with a fixed id. It sends a
 * GuideBookDynamiteGui.ButtonPressedMessage carrying that id and the container's x, y and z to the
 * server, then calls GuideBookDynamiteGui.handleButtonAction with the same values on this client.
 * The position and player are copied from the container once, at construction, and only read after
 * that.
 */
package net.mcreator.luckytntmod.gui;

import Custom.gui.GUIButtonNoBackground;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.item.AnimalDynamiteItem;
import net.mcreator.luckytntmod.item.AnnoyingDynamiteItem;
import net.mcreator.luckytntmod.item.ArrowDynamiteItem;
import net.mcreator.luckytntmod.item.BouncingDynamiteItem;
import net.mcreator.luckytntmod.item.ChemicalDynamiteItem;
import net.mcreator.luckytntmod.item.CompactDynamiteItem;
import net.mcreator.luckytntmod.item.CubicDynamiteItem;
import net.mcreator.luckytntmod.item.DiggingDynamiteItem;
import net.mcreator.luckytntmod.item.DynamiteFireworkItem;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.mcreator.luckytntmod.item.Dynamitex100Item;
import net.mcreator.luckytntmod.item.Dynamitex20Item;
import net.mcreator.luckytntmod.item.Dynamitex500Item;
import net.mcreator.luckytntmod.item.Dynamitex5Item;
import net.mcreator.luckytntmod.item.EnderDynamiteItem;
import net.mcreator.luckytntmod.item.EruptingDynamiteItem;
import net.mcreator.luckytntmod.item.FireDynamiteItem;
import net.mcreator.luckytntmod.item.FlatDynamiteItem;
import net.mcreator.luckytntmod.item.FloatingDynamiteItem;
import net.mcreator.luckytntmod.item.FloatingIslandDynamiteItem;
import net.mcreator.luckytntmod.item.FreezeDynamiteItem;
import net.mcreator.luckytntmod.item.GravityDynamiteItem;
import net.mcreator.luckytntmod.item.GroveDynamiteItem;
import net.mcreator.luckytntmod.item.HellfireDynamiteItem;
import net.mcreator.luckytntmod.item.HomingDynamiteItem;
import net.mcreator.luckytntmod.item.IgniterDynamiteItem;
import net.mcreator.luckytntmod.item.LavaOceanDynamiteItem;
import net.mcreator.luckytntmod.item.LightningDynamiteItem;
import net.mcreator.luckytntmod.item.LuckyDynamiteItem;
import net.mcreator.luckytntmod.item.MeteorDynamiteItem;
import net.mcreator.luckytntmod.item.MiningflatDynamiteItem;
import net.mcreator.luckytntmod.item.MultiplyingDynamiteItem;
import net.mcreator.luckytntmod.item.NuclearDynamiteItem;
import net.mcreator.luckytntmod.item.NuclearWasteDynamiteItem;
import net.mcreator.luckytntmod.item.OceanDynamiteItem;
import net.mcreator.luckytntmod.item.PhysicsDynamiteItem;
import net.mcreator.luckytntmod.item.PulseDynamiteItem;
import net.mcreator.luckytntmod.item.RainbowDynamiteItem;
import net.mcreator.luckytntmod.item.RandomDynamiteItem;
import net.mcreator.luckytntmod.item.ReactionDynamiteItem;
import net.mcreator.luckytntmod.item.RouletteDynamiteItem;
import net.mcreator.luckytntmod.item.SensorDynamiteItem;
import net.mcreator.luckytntmod.item.ShatterproofDynamiteItem;
import net.mcreator.luckytntmod.item.SnowDynamiteItem;
import net.mcreator.luckytntmod.item.SphereDynamiteItem;
import net.mcreator.luckytntmod.item.SpiralDynamiteItem;
import net.mcreator.luckytntmod.item.TimerDynamiteItem;
import net.mcreator.luckytntmod.item.VaporizeDynamiteItem;
import net.mcreator.luckytntmod.item.WitheringDynamiteItem;
import net.mcreator.luckytntmod.item.WoolDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

/**
 * Marked client-only, so the class exists only on the client side and code that may run on a
 * dedicated server must not refer to it directly.
 */
@OnlyIn(Dist.CLIENT)
public class GuideBookDynamiteGuiWindow extends ContainerScreen<GuideBookDynamiteGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied from the container; every button handler forwards these three values
	 * unchanged, both in the network message and in the local handleButtonAction call, so both
	 * sides receive the same coordinates.
	 */
	private int x, y, z;
	/**
	 * Player this screen was opened for, taken from the container: the "page" entry of its
	 * persistent data supplies the number drawn at the bottom, and it is the first argument of
	 * every local handleButtonAction call.
	 */
	private PlayerEntity entity;
	/**
	 * Refers to the very same HashMap object as GuideBook2Gui.guistate, not a copy, so an entry
	 * put in through either class is visible through both; the map is raw-typed, so the compiler
	 * checks no key or value types.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;
	/**
	 * The container must already hold its world, position and player when this runs, because they
	 * are read only here; reassigning them on the container later does not reach this screen.
	 */
	public GuideBookDynamiteGuiWindow(GuideBookDynamiteGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 146 by 180 panel size set here drives the whole layout: the centring offsets used
		// for the background and the cursor, the page number drawn 165 below the panel top (180 −
		// 15), and the page button placed 160 below it (180 − 20).
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	/**
	 * Drawn with both the source region and the texture size equal to the panel size, so the full
	 * image is mapped once onto the 146 by 180 panel area.
	 */
	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	/**
	 * Runs three steps in a fixed order on the same matrix stack: the call that takes only ms,
	 * then the inherited version with the mouse position and partial tick, then the call taking
	 * the mouse position. Changing the order changes which output ends up drawn over which.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * The gx and gy arguments are not used; the panel position is computed here from
	 * field_230708_k_ and field_230709_l_ instead, then the background texture is bound and drawn
	 * at that offset.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resetting the colour to opaque white first stops a tint left by earlier drawing from
		// colouring the background, and blending with the default function lets transparent pixels
		// of the image show what lies behind it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture has to be bound before the draw call below, which uses whatever texture is
		// bound at that moment.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centring offset: half the space left around the panel, using integer division. With
		// field_230708_k_ = 400 and field_230709_l_ = 300, k = (400 − 146) / 2 = 127 and l = (300
		// − 180) / 2 = 60; an odd leftover such as 401 also gives k = 127, so the panel sits half
		// a pixel to the left.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Blending is switched off again so drawing that follows does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls func_71053_j on the player held in
		// field_230706_i_ and returns true, so the inherited key handling never sees that key. All
		// other codes, with their two extra arguments, go to the superclass unchanged.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	/**
	 * Adds nothing per tick beyond the inherited behaviour.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	/**
	 * Text and the cursor image here are placed relative to the panel's top-left corner, which is
	 * why the cursor code below subtracts the same centring offset the background drawing adds.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        // The client instance is fetched once here, both for the window handle the GLFW call needs
        // and for binding the cursor texture further down.
        Minecraft minecraft = Minecraft.func_71410_x();
        // hide the system cursor; a dynamite cursor texture is drawn at the mouse position instead
        GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), 208897, 212994);
		// The title is centred: half the panel width minus half of what func_78256_a returns for
		// the same translated string, at y 10. If that call returns 40, the text starts at 73 − 20
		// = 53. The translation key is resolved twice, once to draw and once to measure.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2, 10, -10066330);
		// The heading is drawn left-aligned at x 5, y 20, in a colour value that differs from the
		// title's, and is not centred.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.dynamite").getString(), 5, 20, -16777114);
        // Page number: the value stored under "page" in the player's persistent data, cast to int,
        // so 3.0 is shown as "3" and 3.9 as "3" too, because the cast truncates toward zero. It is
        // centred the same way as the title, at y 180 − 15 = 165, and is read again on every call,
        // so a change to the stored value shows up on the next draw.
        this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2, field_147000_g - 15, -16777216);
        // Binding the cursor texture replaces the background texture bound earlier, which is fine
        // because the background has already been drawn by the time this runs.
        minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
        // Turns the mouse position into panel coordinates by subtracting the centring offset, then
        // shifts the 16 by 16 image 4 left and 3 up. With field_230708_k_ = 400 and the mouse at x
        // 200, x = 200 − 127 − 4 = 69; with field_230709_l_ = 300 and the mouse at y 150, y = 150
        // − 60 − 3 = 87.
        func_238463_a_(ms, mouseX - ((this.field_230708_k_ - field_146999_f) / 2) - 4, mouseY - ((this.field_230709_l_ - field_147000_g) / 2) - 3, 0, 0, 16, 16, 16, 16);
	}

	/**
	 * Runs the inherited close logic first, then reverses the setting that the setup method below
	 * makes with true, so that setting only holds while this screen is open.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * The inherited version runs first; every button below is placed relative to field_147003_i
	 * and field_147009_r as they stand after that call, so the grid follows the panel whenever the
	 * sizes change.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Switched on here and switched off again in the closing method above; the two calls must
		// stay paired.
		minecraft.field_195559_v.func_197967_a(true);
		// Page-change button 5 from the panel's left edge and 20 above its bottom edge; it sends
		// id 0, and no other button in this screen uses that id.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + field_147000_g - 20, false, new net.minecraft.client.gui.widget.button.Button.IPressable() {

		    // Sends the message first, then runs the same action on this client with identical
		    // arguments, so handleButtonAction runs for id 0 on both sides from one click.
		    public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
		      LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(0, x, y, z));
		      GuideBookDynamiteGui.handleButtonAction(entity, 0, x, y, z);
		    }
		}, true));
		// Item grid: 15 by 15 buttons whose x steps by 15 from 5 to 125, giving nine columns whose
		// edges touch, and whose y steps by 16 from 40, leaving a 1-pixel gap between rows. The
		// label is the literal four-letter string "null", not a null reference, and each button
		// also receives its item's block field and the panel origin.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			// Id 2 is shared by 40 of the 50 item buttons; because the message carries only the id
			// and x, y and z, every id-2 button sends the same message and makes the same local
			// call, whichever item it shows.
			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, DynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, Dynamitex5Item.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, Dynamitex20Item.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, Dynamitex100Item.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, Dynamitex500Item.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, FireDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, SnowDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// This firework item button sends id 3; the other id-3 buttons show FloatingDynamiteItem,
		// DiggingDynamiteItem, SpiralDynamiteItem and ChemicalDynamiteItem. Changing an item's id
		// means editing both the message and the local call, which must carry the same number.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(3, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 3, x, y, z);
			}
		}, true, DynamiteFireworkItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 40, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, NuclearDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Second row at y 56 reuses the nine x positions of the first row, 5 through 125.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, FreezeDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 3, the same as the firework button in the row above.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(3, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 3, x, y, z);
			}
		}, true, FloatingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, SphereDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, FlatDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, MiningflatDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, VaporizeDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, MeteorDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, CubicDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 56, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, GroveDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Third row at y 72, again nine buttons from x 5 to 125.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, EnderDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, ArrowDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, LightningDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 3 for this button, unlike its id-2 neighbours on either side.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(3, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 3, x, y, z);
			}
		}, true, DiggingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, CompactDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, AnimalDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, OceanDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 3; this button and the one at x 125 beside it are the two id-3 buttons that sit next
		// to each other.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(3, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 3, x, y, z);
			}
		}, true, SpiralDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 3, the last of the five id-3 buttons in the grid.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 72, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(3, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 3, x, y, z);
			}
		}, true, ChemicalDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Fourth row at y 88; all nine buttons in it send id 2.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, ReactionDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, HellfireDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, FloatingIslandDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, EruptingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, ShatterproofDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, LavaOceanDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, WoolDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, NuclearWasteDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 88, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, AnnoyingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Fifth row at y 104 mixes id 2 and id 4 buttons.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, TimerDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 4 is shared by five buttons: the ones showing GravityDynamiteItem,
		// RainbowDynamiteItem, LuckyDynamiteItem, MultiplyingDynamiteItem and HomingDynamiteItem.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(4, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 4, x, y, z);
			}
		}, true, GravityDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, WitheringDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, SensorDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 4, the second of the five id-4 buttons.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(4, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 4, x, y, z);
			}
		}, true, RainbowDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 80, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, RouletteDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 95, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, BouncingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 4 again; this row holds three of the five id-4 buttons.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 110, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(4, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 4, x, y, z);
			}
		}, true, LuckyDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 125, this.field_147009_r + 104, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, IgniterDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Last row at y 120 holds only five buttons, from x 5 to 65, and it starts with an id-4
		// button. Its bottom edge at 120 + 15 = 135 stays clear of the page button, which begins
		// at 160.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 5, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(4, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 4, x, y, z);
			}
		}, true, MultiplyingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 20, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, RandomDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Id 4, the last id-4 button in the grid.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 35, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(4, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 4, x, y, z);
			}
		}, true, HomingDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 50, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, PulseDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
		// Final grid button. A new item would go in the next free slot of this row, at x 80; the
		// grid's right edge, 125 + 15 = 140, fits inside the 146-wide panel.
		this.func_230480_a_(new GUIButtonNoBackground(this.field_147003_i + 65, this.field_147009_r + 120, 15, 15, new StringTextComponent("null"), new net.minecraft.client.gui.widget.button.Button.IPressable() {

			public void func_230930_b_(net.minecraft.client.gui.widget.button.Button button) {
				LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDynamiteGui.ButtonPressedMessage(2, x, y, z));
				GuideBookDynamiteGui.handleButtonAction(entity, 2, x, y, z);
			}
		}, true, PhysicsDynamiteItem.block, true, this.field_147003_i, this.field_147009_r));
	}
}

/*
 * Client-only guide book page that lists eight TNT blocks, each as an item icon with its
 * translated name, under a centred title and above the current page number. The constructor copies
 * the world, position and player from the container and fixes the panel at 146 by 180. Both
 * drawing layers and both buttons are placed from that size, with the panel centred in the window.
 * Drawing the foreground hides the system cursor and paints a dynamite image at the mouse instead.
 * Init adds a home button and a next-page button; each sends its id to the server and also runs
 * the same handler on this side.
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
public class GuideBookDDTNTGuiWindow extends ContainerScreen<GuideBookDDTNTGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied from the container so that every button click can send the same position back with
	 * its id.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map instance as GuideBook2Gui.guistate, not a separate map.
	 */
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookDDTNTGuiWindow(GuideBookDDTNTGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height; centring, text placement, the cursor offset and button positions
		// are all derived from these two values.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the first call paints behind everything, super draws both panel layers,
		// and the last call comes after so its output lands on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Tint is reset to opaque white so the texture keeps its own colours, and blending is
		// switched on for its transparent pixels.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel: in a 400 by 300 window, k = (400 - 146) / 2 = 127 and l = (300 - 180)
		// / 2 = 60.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Source region and texture size both equal the panel size, so the whole image maps
		// one-to-one onto the panel.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Switched back off so that later drawing is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and returns true, so the base handler
		// never sees it; every other key goes to the base handler.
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
		ItemRenderer itemRenderer = minecraft.func_175599_af();
		long handle = minecraft.func_228018_at_().func_198092_i();
		// Hide the system cursor; a dynamite cursor is drawn below instead
		GLFW.glfwSetInputMode(handle, 208897, 212994);
		// The title is centred on the panel at x = 146 / 2 - textWidth / 2, so a 60-pixel title
		// starts at 73 - 30 = 43.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), (float) (this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2), 10F, -10066330);
		// The page number is read from the player's persistent data and cast to int, which drops
		// any fraction. It is centred the same way and sits 15 pixels above the bottom edge, at y
		// = 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) (entity.getPersistentData().func_74769_h("page"))), (float) (this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) (entity.getPersistentData().func_74769_h("page")))) / 2), (float) (this.field_147000_g - 15), -16777216);
		// Each row puts a block's icon at x = 5 and its label at x = 23, with rows 16 pixels apart
		// from y = 25 to y = 137.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.city_firework)), 5, 25);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.city_firework").getString(), (float) 23, (float) 29, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.supernova)), 5, 41);
		// The supernova and chunk entries use the call that takes a width (115 and 125) rather
		// than the MatrixStack, and they start level with the top of the icon instead of a few
		// pixels lower.
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.supernova"), 23, 41, 115, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.meteor_storm)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.meteor_storm").getString(), (float) 23, (float) 62, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.chunk_tnt)), 5, 73);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.chunk"), 23, 73, 125, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.compressed_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.compressed").getString(), (float) 23, (float) 94, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.extinction)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.extinction").getString(), (float) 23, (float) 109, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.mansion)), 5, 121);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.mansion").getString(), (float) 23, (float) 125, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.helix)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.helix").getString(), (float) 23, (float) 141, -16777216);
		// Bound after the text so that the next draw uses the cursor image.
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Mouse coordinates become panel-relative by subtracting the same centring offset as the
		// background, then move 4 left and 3 up; with k = 127 and mouseX = 200, the cursor is
		// drawn at x = 69.
		this.func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in init, so the two calls must stay paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// A 12 by 12 home button at panel x + 30, 20 pixels above the bottom edge (panel y + 160).
		// A click sends id 0 to the server and also runs the handler here with the same arguments.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNTGui.ButtonPressedMessage(0, x, y, z));
			GuideBookDDTNTGui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// Forward arrow at panel x + 116 on the same row; it sends id 2 both to the server and to
		// the local handler.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, button -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookDDTNTGui.ButtonPressedMessage(2, x, y, z));
			GuideBookDDTNTGui.handleButtonAction(entity, 2, x, y, z);
		}, true));
	}
}

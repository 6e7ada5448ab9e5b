/*
 * Shows the third page of the TNT guide in the same centered 146 by 180 panel: a title, eight TNT
 * blocks each drawn as an item icon with a translated label beside it, the page number from the
 * player's persistent data, and a cursor image that follows the mouse. Two buttons handle
 * navigation, a home button with id 0 and a forward page button with id 1. Each one sends a
 * ButtonPressedMessage to the server and also calls GuideBookTNT3Gui.handleButtonAction locally,
 * with the same id and container coordinates. func_231158_b_ sets the flag on field_195559_v to
 * true and func_231164_f_ sets it back to false.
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
public class GuideBookTNT3GuiWindow extends ContainerScreen<GuideBookTNT3Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to GuideBook2Gui's map object, not a separate map owned by this page.
	 */
	private final static HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookTNT3GuiWindow(GuideBookTNT3Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This is the same 146 by 180 panel as the second page; all centering, the label placement
		// and the button positions below depend on these two numbers.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/"+ "tnt_instruction_manual_background" +".png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int j = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(matrixStack, k, j, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key 256 goes to func_71053_j on the player and returns true before super is reached;
		// other keys go to the superclass.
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
		// This runs on every call of this method, not only when the screen opens.
		GLFW.glfwSetInputMode(minecraft.func_228018_at_().func_198092_i(), 208897, 212994);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), (float)(this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()) / 2), (float)10, -10066330);
		// Centered with the same half-width sum as the title; the stored double is cut to an int
		// by the cast.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int) entity.getPersistentData().func_74769_h("page")), (float)(this.field_146999_f / 2 - this.field_230712_o_.func_78256_a(Integer.toString((int) entity.getPersistentData().func_74769_h("page"))) / 2), (float)(this.field_147000_g - 15), -16777216);
		// Icons go in one column at x 5, with rows 16 pixels apart from y 25 to y 137, in
		// panel-relative coordinates. Each icon is an ItemStack built from its block's item.
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tnt_x5)), 5, 25);
		// Labels start at x 23, to the right of the icon at x 5. Each sits 4 or 5 pixels below its
		// icon's y: 29 against 25 here, 46 against 41 on the next row.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.x5").getString(), (float)23, (float)29, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tnt_x20)), 5, 41);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.x20").getString(), (float)23, (float)46, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tnt_x100)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.x100").getString(), (float)23, (float)62, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.tnt_x500)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.x500").getString(), (float)23, (float)78, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.cobblestone_house_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.house").getString(), (float)23, (float)94, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.woodhouse_tnt)), 5, 105);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.woodhouse").getString(), (float)23, (float)109, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.brickhouse_tnt)), 5, 121);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.brickhouse").getString(), (float)23, (float)125, -16777216);
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.digging_tnt)), 5, 137);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.digging").getString(), (float)23, (float)141, -16777216);
		minecraft.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/" + "dynamite_cursor" + ".png"));
		// Uses the same cursor offset as the second page: the mouse position minus the panel's
		// left and top offsets, shifted 4 left and 3 up.
		func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Home button, 12 by 12, placed 30 pixels in from the left edge and 20 above the bottom;
		// it sends id 0.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT3Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT3Gui.handleButtonAction(entity, 0, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/" + "home_button" + ".png")));
		// Forward page button at 30 pixels in from the right edge (146 - 30 = 116 from the left),
		// at the same height as the home button; it sends id 1.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT3Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT3Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

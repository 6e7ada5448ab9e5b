/*
 * Client-side screen for one page of the TNT guide book: it centers a 146×180 textured panel,
 * writes the guide title and the page number kept in the player's persistent data, and lists six
 * TNT blocks with their icons and translated descriptions. Three buttons (previous, next, home)
 * send a ButtonPressedMessage with ids 0, 1 and 2 to the server and also run
 * GuideBookTNT9Gui.handleButtonAction on the client, so both sides act on the same press. Init
 * switches a keyboard-listener flag on and close switches it off again, and the system cursor is
 * hidden while a dynamite image follows the mouse.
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

/**
 * Keeps the block position and player from the container so each button press can send them along
 * with its id.
 */
@OnlyIn(Dist.CLIENT)
public class GuideBookTNT9GuiWindow extends ContainerScreen<GuideBookTNT9Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GuideBook2Gui.guistate;

	public GuideBookTNT9GuiWindow(GuideBookTNT9Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;

		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;

		// Panel size is 146 wide and 180 tall; the background blit, the text centering and every
		// button position are derived from these two values.
		this.field_146999_f = 146;
		this.field_147000_g = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tnt_instruction_manual_background.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centers the panel on screen, e.g. a width of 400 gives k = (400 − 146) / 2 = 127; the
		// same offset is subtracted again for the cursor overlay.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Region and texture size are both the panel size, so the whole image is drawn once,
		// unscaled.
		func_238463_a_(matrixStack, k , l, 0, 0, field_146999_f, field_147000_g, field_146999_f, field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the player's open container directly and returns true so the parent
		// screen does not also handle the key.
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

	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.func_71410_x();
		ItemRenderer itemRenderer = mc.func_175599_af();
		// hide the system cursor; a dynamite cursor is drawn at the end instead
		GLFW.glfwSetInputMode(mc.func_228018_at_().func_198092_i(), 208897, 212994);
		//TEXT: guide name, page
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.guide.guidename").getString(), (this.field_146999_f/2) - (this.field_230712_o_.func_78256_a(new TranslationTextComponent("gui.guide.guidename").getString()))/2, 10, -10066330);
		// The page is stored as a double under "page" and truncated to int; like the title it is
		// centered on x = 73 minus half its text width (a width of 6 gives 70) and sits 15 px
		// above the panel bottom, at y 165.
		this.field_230712_o_.func_238421_b_(ms, Integer.toString((int)entity.getPersistentData().func_74769_h("page")), this.field_146999_f/2 - this.field_230712_o_.func_78256_a(Integer.toString((int)entity.getPersistentData().func_74769_h("page")))/2, this.field_147000_g - 15, -16777216);
		//Items
		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.gravel_firework)), 5, 25);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.gravel_firework"), 23, 29, 110, -16777216);

		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.lava_ocean_tnt)), 5, 57);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.lava_ocean").getString(),23, 62, -16777216);

		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.attacking_tnt)), 5, 73);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.attacking").getString(),23, 78, -16777216);

		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.walking_tnt)), 5, 89);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.tnt.walking").getString(), 23, 94, -16777216);

		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.wool_tnt)), 5, 105);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.wool"), 23, 109, 110, -16777216);

		itemRenderer.func_175042_a(new ItemStack(Item.func_150898_a(BlockRegistry.say_goodbye)), 5, 137);
		this.field_230712_o_.func_238418_a_(new TranslationTextComponent("gui.tnt.say_goodbye"), 23, 137, 110, -16777216);

		mc.func_110434_K().func_110577_a(new ResourceLocation("luckytntmod:textures/dynamite_cursor.png"));
		// Foreground coordinates are panel-relative, so the mouse position has the same centering
		// offset removed, then the 16×16 image is shifted 4 px left and 3 px up from the pointer.
		func_238463_a_(ms, mouseX - (this.field_230708_k_ - this.field_146999_f) / 2 - 4, mouseY - (this.field_230709_l_ - this.field_147000_g) / 2 - 3, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the flag that init turned on, so the setting does not outlive this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons are placed from the panel's left and top plus its height, 20 px above the bottom
		// edge; home sits at left + 30 and sends id 2.
		this.func_230480_a_(new GUIHomeButton(this.field_147003_i + 30, this.field_147009_r + this.field_147000_g - 20, 12, 12, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT9Gui.ButtonPressedMessage(2, x, y, z));
			GuideBookTNT9Gui.handleButtonAction(entity, 2, x, y, z);
		}, new ResourceLocation("luckytntmod:textures/home_button.png")));
		// Previous-page button (direction flag false) at left + 5, sending id 0.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + 5, this.field_147009_r + this.field_147000_g - 20,false,  (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT9Gui.ButtonPressedMessage(0, x, y, z));
			GuideBookTNT9Gui.handleButtonAction(entity, 0, x, y, z);
		}, true));
		// Next-page button (direction flag true) at left + 146 − 30 = left + 116, sending id 1.
		this.func_230480_a_(new ChangePageButton(this.field_147003_i + this.field_146999_f - 30, this.field_147009_r + this.field_147000_g - 20, true, (button) -> {
			LuckytntmodMod.PACKET_HANDLER.sendToServer(new GuideBookTNT9Gui.ButtonPressedMessage(1, x, y, z));
			GuideBookTNT9Gui.handleButtonAction(entity, 1, x, y, z);
		}, true));
	}
}

package Custom.gui;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A guide book link without the vanilla button face. With showItem set and an item given it draws
 * that item's icon; otherwise it draws its text. With highlight set, the text turns the heading
 * colour while the mouse is over it.
 */
@OnlyIn(Dist.CLIENT)
public class GUIButtonNoBackground extends Button {
	private static final int TEXT_COLOR = -16777216; // black, as the page text
	private static final int HOVER_COLOR = -16777114; // dark blue, as the page headings
	private final boolean showItem;
	@Nullable
	private final Item item;
	private final boolean highlight;
	/** The panel corner when the button was made. */
	public final int guiLeft, guiTop;

	public GUIButtonNoBackground(int x, int y, int width, int height, ITextComponent title, Button.IPressable onPress, boolean showItem,
			@Nullable Item item, boolean highlight, int guiLeft, int guiTop) {
		super(x, y, width, height, title, onPress);
		this.showItem = showItem;
		this.item = item;
		this.highlight = highlight;
		this.guiLeft = guiLeft;
		this.guiTop = guiTop;
	}

	@Nullable
	public Item getItem() {
		return item;
	}

	@Override
	public void func_230431_b_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		Minecraft mc = Minecraft.func_71410_x();
		if (showItem && item != null) {
			// 16x16 icon centred on the button
			mc.func_175599_af().func_175042_a(new ItemStack(item), field_230690_l_ + (field_230688_j_ - 16) / 2,
					field_230691_m_ + (field_230689_k_ - 16) / 2);
			return;
		}
		FontRenderer font = mc.field_71466_p;
		String text = func_230458_i_().getString();
		font.func_238421_b_(ms, text, field_230690_l_, field_230691_m_ + (field_230689_k_ - 8) / 2,
				highlight && func_230449_g_() ? HOVER_COLOR : TEXT_COLOR);
	}
}

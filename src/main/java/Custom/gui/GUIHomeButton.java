package Custom.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The guide book's home button: only its texture is drawn (the whole image, scaled to the
 * button), with no vanilla button face and no text.
 */
@OnlyIn(Dist.CLIENT)
public class GUIHomeButton extends Button {
	private final ResourceLocation texture;

	public GUIHomeButton(int x, int y, int width, int height, Button.IPressable onPress, ResourceLocation texture) {
		super(x, y, width, height, StringTextComponent.field_240750_d_, onPress);
		this.texture = texture;
	}

	@Override
	public void func_230431_b_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		func_238463_a_(ms, field_230690_l_, field_230691_m_, 0, 0, field_230688_j_, field_230689_k_, field_230688_j_, field_230689_k_);
	}
}

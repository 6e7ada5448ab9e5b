/*
 * Builds a pig-shaped entity model in the constructor, turns the head and swings the legs each
 * frame in func_225597_a_, then draws the head, body and legs in func_225598_a_.
 */
package Custom.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only pig model: head with snout, body and four legs on a 64x32 sheet.
 */
@OnlyIn(Dist.CLIENT)
public class TechnobladeModel<T extends Entity> extends EntityModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer[] legs = new ModelRenderer[4];

	public TechnobladeModel() {
		// Texture sheet size; the UV offsets given to func_78784_a are pixels on this 64x32 sheet.
		field_78090_t = 64;
		field_78089_u = 32;
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 12.0F, -6.0F);
		head.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		// Snout: a 4x3x1 box just in front of the head's face at z -8.
		head.func_78784_a(16, 16).func_228303_a_(-2.0F, 0.0F, -9.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 11.0F, 2.0F);
		body.field_78795_f = (float) Math.PI / 2F; // lies along the z axis
		body.func_78784_a(28, 8).func_228303_a_(-5.0F, -10.0F, -7.0F, 10.0F, 16.0F, 8.0F, 0.0F, false);
		for (int i = 0; i < 4; i++) {
			legs[i] = new ModelRenderer(this);
			// Even i sit at x -3 and odd i at x 3; i 0 and 1 sit at z 7, i 2 and 3 at z -5, e.g. i
			// 2 gives (-3, 18, -5).
			legs[i].func_78793_a(i % 2 == 0 ? -3.0F : 3.0F, 18.0F, i < 2 ? 7.0F : -5.0F);
			legs[i].func_78784_a(0, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);
		}
	}

	/**
	 * The swing angle is cos(limbSwing * 0.6662 + phase) * 1.4 * limbSwingAmount, so an entity
	 * with limbSwingAmount 0 keeps its legs straight.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head angles arrive in degrees and are turned into radians for the renderer.
		head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		// Diagonal leg pairs swing together.
		for (int i = 0; i < 4; i++)
			legs[i].field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (i == 0 || i == 3 ? 0.0F : (float) Math.PI)) * 1.4F * limbSwingAmount;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		for (ModelRenderer leg : legs)
			leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}
}

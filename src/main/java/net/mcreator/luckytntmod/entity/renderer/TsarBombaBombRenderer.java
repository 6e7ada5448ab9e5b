/*
 * Draws a thrown bomb entity on the client as a box model with its own texture, turned to follow
 * the entity's yaw and pitch. ModelRegisterHandler, on receiving the model registry event, binds a
 * factory for the TsarBombaBombItem.arrow entity type that builds a CustomRender. Each frame,
 * CustomRender gets a vertex buffer for its texture, pushes the matrix stack, rotates by the
 * interpolated yaw and pitch, builds a ModelTsarbomb and draws it, pops, and then calls the base
 * renderer. ModelTsarbomb holds one root part with most boxes plus four angled child parts that
 * inherit the root's pivot and rotation.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.luckytntmod.item.TsarBombaBombItem;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class TsarBombaBombRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Each delivery of the event binds this factory to TsarBombaBombItem.arrow; the lambda
			// builds a new CustomRender for whatever renderer manager the registry supplies.
			RenderingRegistry.registerEntityRenderingHandler(TsarBombaBombItem.arrow,
					(renderManager) -> new CustomRender(renderManager));
		}
	}

	/**
	 * Renders the entity through ModelTsarbomb rather than a sprite, oriented by the entity's
	 * interpolated rotation.
	 */
	@OnlyIn(Dist.CLIENT)
	public static class CustomRender extends EntityRenderer<TsarBombaBombItem.ArrowCustomEntity> {
		/**
		 * Namespaced texture location shared by all instances; the render method reaches it
		 * through func_110775_a when it picks the vertex buffer.
		 */
		private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tsarbomb.png");

		public CustomRender(EntityRendererManager renderManager) {
			super(renderManager);
		}

		/**
		 * All model drawing happens inside one pushed matrix level, so the two rotations do not
		 * carry into the base class call that follows the pop.
		 */
		@Override
		public void func_225623_a_(TsarBombaBombItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks,
				MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
			// The buffer is keyed by a render type built from this renderer's texture, so changing
			// func_110775_a changes which image the boxes sample.
			IVertexBuilder vb = bufferIn.getBuffer(RenderType.func_228638_b_(this.func_110775_a(entityIn)));
			matrixStackIn.func_227860_a_();
			// Yaw is interpolated between the previous and current tick by partialTicks, then
			// offset by -90 degrees: previous 10, current 20 and partialTicks 0.5 give 15, so the
			// turn is -75 degrees.
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(
					MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 90.0F));
			// Pitch is interpolated the same way but offset by +90, so an entity with pitch 0 is
			// still drawn tipped a quarter turn about this second axis.
			matrixStackIn.func_227863_a_(Vector3f.field_229183_f_
					.func_229187_a_(90F + MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
			// A new model with all its parts is built on every render call, so no part state
			// carries over from one frame to the next.
			EntityModel model = new ModelTsarbomb();
			// ModelTsarbomb's render forwards only the stack, buffer, light and overlay to its
			// parts; the three colour values and the 0.0625 after them are not used.
			model.func_225598_a_(matrixStackIn, vb, packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 0.0625F);
			matrixStackIn.func_227865_b_();
			// Runs after the pop, so whatever the base renderer draws is placed in unrotated
			// entity space.
			super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
		}

		/**
		 * The entity argument is not consulted, so every bomb gets the same texture.
		 */
		@Override
		public ResourceLocation func_110775_a(TsarBombaBombItem.ArrowCustomEntity entity) {
			return texture;
		}
	}

	/**
	 * Static box model: all geometry is fixed in the constructor and the pose method is empty, so
	 * the parts never animate.
	 */
	public static class ModelTsarbomb extends EntityModel<Entity> {
		private final ModelRenderer TsarBomb;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer cube_r3;
		private final ModelRenderer cube_r4;

		public ModelTsarbomb() {
			// Texture sheet size, 128 by 128, against which every texture offset below is mapped;
			// an offset plus its box's unwrapped size must stay inside it to sample the image.
			field_78090_t = 128;
			field_78089_u = 128;

			TsarBomb = new ModelRenderer(this);
			TsarBomb.func_78793_a(-0.0012F, 4.0844F, -0.0020F);
			// 1.5708 radians is a quarter turn about z, applied at render time around the pivot
			// set just above, so the length built along x is drawn along y.
			setRotationAngle(TsarBomb, 0.0F, 0.0F, 1.5708F);
			// Each chain first picks the box's texture offset (u, v), then adds a box whose first
			// three numbers are its lowest corner and next three its size, with no inflation and
			// no mirroring; here a 5 by 6 by 2 box starting at x 14.8344 reaches x 19.8344.
			TsarBomb.func_78784_a(76, 26).func_228303_a_(14.8344F, -9.9988F, -0.9980F, 5.0F, 6.0F, 2.0F, 0.0F, false);
			TsarBomb.func_78784_a(76, 16).func_228303_a_(14.8344F, 4.0012F, -0.9980F, 5.0F, 6.0F, 2.0F, 0.0F, false);
			TsarBomb.func_78784_a(20, 67).func_228303_a_(14.8344F, -0.9988F, 4.0020F, 5.0F, 2.0F, 6.0F, 0.0F, false);
			TsarBomb.func_78784_a(60, 62).func_228303_a_(14.8344F, -0.9988F, -9.9980F, 5.0F, 2.0F, 6.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 36).func_228303_a_(8.0844F, -2.9988F, -2.9980F, 11.0F, 6.0F, 6.0F, 0.0F, false);
			TsarBomb.func_78784_a(36, 18).func_228303_a_(2.0844F, -3.9988F, -3.9980F, 6.0F, 8.0F, 8.0F, 0.0F, false);
			// Longest box, 20 long with an 8 by 8 cross-section, from x -17.9156 to 2.0844;
			// several plates and small cubes sit one unit outside this section.
			TsarBomb.func_78784_a(0, 0).func_228303_a_(-17.9156F, -3.9988F, -3.9980F, 20.0F, 8.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(56, 52).func_228303_a_(2.0844F, -4.9988F, -3.9980F, 6.0F, 1.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 26).func_228303_a_(-11.9156F, -5.9988F, -3.9980F, 14.0F, 2.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 16).func_228303_a_(-11.9156F, 4.0012F, -3.9980F, 14.0F, 2.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(4, 21).func_228303_a_(8.0844F, -3.9988F, 3.0020F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 21).func_228303_a_(8.0844F, -3.9988F, -3.9980F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(4, 5).func_228303_a_(8.0844F, 3.0012F, -3.9980F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 5).func_228303_a_(8.0844F, 3.0012F, 3.0020F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(56, 26).func_228303_a_(2.0844F, 4.0012F, -3.9980F, 6.0F, 1.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(28, 43).func_228303_a_(8.0844F, -3.9988F, -2.9980F, 12.0F, 1.0F, 6.0F, 0.0F, false);
			TsarBomb.func_78784_a(34, 36).func_228303_a_(8.0844F, 3.0012F, -2.9980F, 12.0F, 1.0F, 6.0F, 0.0F, false);
			TsarBomb.func_78784_a(64, 35).func_228303_a_(8.0844F, -2.9988F, -3.9980F, 12.0F, 6.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(40, 61).func_228303_a_(8.0844F, -2.9988F, 3.0020F, 12.0F, 6.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 76).func_228303_a_(2.0844F, -3.9988F, 4.0020F, 6.0F, 8.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(19, 75).func_228303_a_(2.0844F, -3.9988F, -4.9980F, 6.0F, 8.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(48, 8).func_228303_a_(-17.9156F, -4.9988F, -3.9980F, 6.0F, 1.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 60).func_228303_a_(-19.9156F, -3.9988F, -3.9980F, 2.0F, 8.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(33, 75).func_228303_a_(-21.9156F, -1.9988F, -1.9980F, 2.0F, 4.0F, 4.0F, 0.0F, false);
			// Reaches x -22.9156, the lowest x of any root box; the highest is 20.0844 on the
			// 12-long plates, so the root spans 43 units.
			TsarBomb.func_78784_a(76, 52).func_228303_a_(-22.9156F, -1.9988F, -1.9980F, 1.0F, 4.0F, 4.0F, 0.0F, false);
			TsarBomb.func_78784_a(71, 0).func_228303_a_(-21.9156F, -2.9988F, -1.9980F, 2.0F, 1.0F, 4.0F, 0.0F, false);
			TsarBomb.func_78784_a(28, 36).func_228303_a_(-21.9156F, 2.0012F, -1.9980F, 2.0F, 1.0F, 4.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 16).func_228303_a_(-21.9156F, -1.9988F, -2.9980F, 2.0F, 4.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 0).func_228303_a_(-21.9156F, -1.9988F, 2.0020F, 2.0F, 4.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(68, 7).func_228303_a_(-17.9156F, -3.9988F, -4.9980F, 6.0F, 8.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(70, 70).func_228303_a_(-17.9156F, -3.9988F, 4.0020F, 6.0F, 8.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(56, 17).func_228303_a_(-17.9156F, 4.0012F, -3.9980F, 6.0F, 1.0F, 8.0F, 0.0F, false);
			TsarBomb.func_78784_a(32, 50).func_228303_a_(-11.9156F, -3.9988F, -5.9980F, 14.0F, 8.0F, 2.0F, 0.0F, false);
			TsarBomb.func_78784_a(0, 50).func_228303_a_(-11.9156F, -3.9988F, 4.0020F, 14.0F, 8.0F, 2.0F, 0.0F, false);
			TsarBomb.func_78784_a(62, 50).func_228303_a_(-11.9156F, -4.9988F, 4.0020F, 14.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(58, 47).func_228303_a_(-11.9156F, -4.9988F, -4.9980F, 14.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(58, 45).func_228303_a_(-11.9156F, 4.0012F, -4.9980F, 14.0F, 1.0F, 1.0F, 0.0F, false);
			TsarBomb.func_78784_a(58, 43).func_228303_a_(-11.9156F, 4.0012F, 4.0020F, 14.0F, 1.0F, 1.0F, 0.0F, false);

			// Each fin part gets its own pivot in the root's space and is attached with
			// func_78792_a, so it is drawn through the root and picks up the root's pivot and
			// quarter turn before its own turn.
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(10.5101F, 1.0489F, -7.9980F);
			TsarBomb.func_78792_a(cube_r1);
			// 0.7854 radians is about 45 degrees; the fins use y or z turns of opposite signs, so
			// the four slant in different directions.
			setRotationAngle(cube_r1, 0.0F, 0.7854F, 0.0F);
			cube_r1.func_78784_a(48, 0).func_228303_a_(-4.5784F, -2.0477F, 1.6757F, 9.0F, 2.0F, 5.0F, 0.0F, false);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(12.5101F, 3.0489F, 0.0020F);
			TsarBomb.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, 0.0F, -0.7854F);
			cube_r2.func_78784_a(42, 68).func_228303_a_(-3.2257F, -2.4692F, -1.0F, 5.0F, 9.0F, 2.0F, 0.0F, false);

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(15.5101F, -5.9511F, 0.0020F);
			TsarBomb.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0F, 0.0F, 0.7854F);
			cube_r3.func_78784_a(56, 70).func_228303_a_(-3.2507F, -2.4692F, -1.0F, 5.0F, 9.0F, 2.0F, 0.0F, false);

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(12.7003F, 0.0012F, 7.0309F);
			TsarBomb.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.0F, -0.7854F, 0.0F);
			cube_r4.func_78784_a(12, 60).func_228303_a_(-5.5F, -1.0F, -4.5F, 9.0F, 2.0F, 5.0F, 0.0F, false);
		}

		/**
		 * Pose hook left empty, so the parts keep their constructor angles whatever the entity
		 * does.
		 */
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			// Only the root is drawn directly; the four fins come along because they were added as
			// its children, and since no colour is passed on, the parts use the default colour.
			TsarBomb.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes three rotation angles, in radians, to the part's x, y and z rotation fields; they
		 * take effect the next time the part is rendered.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}

/*
 * Registers and draws a client-side renderer for the entity type AirStrikeBombItem.arrow. When
 * ModelRegistryEvent fires, ModelRegisterHandler gives Forge a factory that builds a CustomRender.
 * For each frame, CustomRender gets a vertex buffer for its fixed texture and turns the matrix
 * stack by two angles, each blended from the entity's fields with partialTicks. It then draws a
 * fresh ModelTsarbomb, whose cuboids all hang off one root part. The model has no animation, so
 * how it looks depends only on the rotation that CustomRender applies.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.luckytntmod.item.AirStrikeBombItem;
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
public class AirStrikeBombRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda is called with a render manager whenever Forge needs the renderer, and
			// each call returns a new CustomRender bound to that manager.
			RenderingRegistry.registerEntityRenderingHandler(AirStrikeBombItem.arrow, renderManager -> {
				return new AirStrikeBombRenderer.CustomRender(renderManager);
			});
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class CustomRender extends EntityRenderer<AirStrikeBombItem.ArrowCustomEntity> {
		/**
		 * Shared by every instance, and func_110775_a returns it for any entity, so the bomb's
		 * texture never varies.
		 */
		private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tsarbomb.png");

		public CustomRender(EntityRendererManager renderManager) {
			super(renderManager);
		}

		/**
		 * Gets a buffer for the render type built from this renderer's texture, then rotates,
		 * draws and restores the stack in that order. The two stack calls around the rotations
		 * keep them from reaching what super and later entities draw.
		 */
		@Override
		public void func_225623_a_(AirStrikeBombItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
				IRenderTypeBuffer bufferIn, int packedLightIn) {
			IVertexBuilder vb = bufferIn.getBuffer(RenderType.func_228638_b_(this.func_110775_a(entityIn)));
			matrixStackIn.func_227860_a_();
			// First rotation is the func_219799_g blend of partialTicks with field_70126_B and
			// field_70177_z, less 90; for example, a blend of 30 turns the model by -60 about this
			// axis.
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_
					.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 90.0F));
			// Second rotation adds 90 to the blend of field_70127_C and field_70125_A, so a blend
			// of 0 still gives a turn of 90 about this axis, and a blend of -20 gives 70.
			matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90F + MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
			// A new model, with all of its parts, is built on every call instead of being kept in
			// a field.
			EntityModel model = new AirStrikeBombRenderer.ModelTsarbomb();
			// The four trailing floats fill the colour slots, but ModelTsarbomb's render forwards
			// only the stack, buffer, light and overlay, so these values do not affect the
			// drawing.
			model.func_225598_a_(matrixStackIn, vb, packedLightIn, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 0.0625F);
			matrixStackIn.func_227865_b_();
			// Runs after the stack has been restored, so whatever the base renderer draws does not
			// get the bomb's rotation.
			super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
		}
		/**
		 * This is also used above to pick the render type, so changing the texture here changes
		 * what the bomb's buffer samples.
		 */
		public ResourceLocation func_110775_a(AirStrikeBombItem.ArrowCustomEntity entity) {
			return texture;
		}
	}

    /**
     * A static cuboid model. All geometry is built in the constructor, and render draws only
     * TsarBomb, so a shape appears only if it is added to TsarBomb or to a child of it.
     */
    public static class ModelTsarbomb extends EntityModel<Entity> {
        /**
         * Root part that holds the main cuboids directly and cube_r1 to cube_r4 as children.
         */
        private final ModelRenderer TsarBomb;
        private final ModelRenderer cube_r1;
        private final ModelRenderer cube_r2;
        private final ModelRenderer cube_r3;
        private final ModelRenderer cube_r4;

        public ModelTsarbomb() {
            field_78090_t = 128;
            field_78089_u = 128;

            TsarBomb = new ModelRenderer(this);
            TsarBomb.func_78793_a(-0.0012F, 4.0844F, -0.002F);
            // Stores 0, 0 and 1.5708 (about pi/2) in the root's three rotation fields. The cuboids
            // added below and the four children are all drawn through this part, so they share
            // that turn.
            setRotationAngle(TsarBomb, 0.0F, 0.0F, 1.5708F);
            TsarBomb.func_78784_a(76, 26).func_228303_a_(14.8344F, -9.9988F, -0.998F, 5.0F, 6.0F, 2.0F, 0.0F, false);
            TsarBomb.func_78784_a(76, 16).func_228303_a_(14.8344F, 4.0012F, -0.998F, 5.0F, 6.0F, 2.0F, 0.0F, false);
            TsarBomb.func_78784_a(20, 67).func_228303_a_(14.8344F, -0.9988F, 4.002F, 5.0F, 2.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(60, 62).func_228303_a_(14.8344F, -0.9988F, -9.998F, 5.0F, 2.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 36).func_228303_a_(8.0844F, -2.9988F, -2.998F, 11.0F, 6.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(36, 18).func_228303_a_(2.0844F, -3.9988F, -3.998F, 6.0F, 8.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 0).func_228303_a_(-17.9156F, -3.9988F, -3.998F, 20.0F, 8.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(56, 52).func_228303_a_(2.0844F, -4.9988F, -3.998F, 6.0F, 1.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 26).func_228303_a_(-11.9156F, -5.9988F, -3.998F, 14.0F, 2.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 16).func_228303_a_(-11.9156F, 4.0012F, -3.998F, 14.0F, 2.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(4, 21).func_228303_a_(8.0844F, -3.9988F, 3.002F, 1.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 21).func_228303_a_(8.0844F, -3.9988F, -3.998F, 1.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(4, 5).func_228303_a_(8.0844F, 3.0012F, -3.998F, 1.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 5).func_228303_a_(8.0844F, 3.0012F, 3.002F, 1.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(56, 26).func_228303_a_(2.0844F, 4.0012F, -3.998F, 6.0F, 1.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(28, 43).func_228303_a_(8.0844F, -3.9988F, -2.998F, 12.0F, 1.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(34, 36).func_228303_a_(8.0844F, 3.0012F, -2.998F, 12.0F, 1.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(64, 35).func_228303_a_(8.0844F, -2.9988F, -3.998F, 12.0F, 6.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(40, 61).func_228303_a_(8.0844F, -2.9988F, 3.002F, 12.0F, 6.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 76).func_228303_a_(2.0844F, -3.9988F, 4.002F, 6.0F, 8.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(19, 75).func_228303_a_(2.0844F, -3.9988F, -4.998F, 6.0F, 8.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(48, 8).func_228303_a_(-17.9156F, -4.9988F, -3.998F, 6.0F, 1.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 60).func_228303_a_(-19.9156F, -3.9988F, -3.998F, 2.0F, 8.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(33, 75).func_228303_a_(-21.9156F, -1.9988F, -1.998F, 2.0F, 4.0F, 4.0F, 0.0F, false);
            TsarBomb.func_78784_a(76, 52).func_228303_a_(-22.9156F, -1.9988F, -1.998F, 1.0F, 4.0F, 4.0F, 0.0F, false);
            TsarBomb.func_78784_a(71, 0).func_228303_a_(-21.9156F, -2.9988F, -1.998F, 2.0F, 1.0F, 4.0F, 0.0F, false);
            TsarBomb.func_78784_a(28, 36).func_228303_a_(-21.9156F, 2.0012F, -1.998F, 2.0F, 1.0F, 4.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 16).func_228303_a_(-21.9156F, -1.9988F, -2.998F, 2.0F, 4.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 0).func_228303_a_(-21.9156F, -1.9988F, 2.002F, 2.0F, 4.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(68, 7).func_228303_a_(-17.9156F, -3.9988F, -4.998F, 6.0F, 8.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(70, 70).func_228303_a_(-17.9156F, -3.9988F, 4.002F, 6.0F, 8.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(56, 17).func_228303_a_(-17.9156F, 4.0012F, -3.998F, 6.0F, 1.0F, 8.0F, 0.0F, false);
            TsarBomb.func_78784_a(32, 50).func_228303_a_(-11.9156F, -3.9988F, -5.998F, 14.0F, 8.0F, 2.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 50).func_228303_a_(-11.9156F, -3.9988F, 4.002F, 14.0F, 8.0F, 2.0F, 0.0F, false);
            TsarBomb.func_78784_a(62, 50).func_228303_a_(-11.9156F, -4.9988F, 4.002F, 14.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(58, 47).func_228303_a_(-11.9156F, -4.9988F, -4.998F, 14.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(58, 45).func_228303_a_(-11.9156F, 4.0012F, -4.998F, 14.0F, 1.0F, 1.0F, 0.0F, false);
            TsarBomb.func_78784_a(58, 43).func_228303_a_(-11.9156F, 4.0012F, 4.002F, 14.0F, 1.0F, 1.0F, 0.0F, false);

            // cube_r1 to cube_r4 are separate child parts because each needs its own rotation of
            // ±0.7854 about its own pivot, and rotation is set per part, not per cuboid.
            cube_r1 = new ModelRenderer(this);
            cube_r1.func_78793_a(10.5101F, 1.0489F, -7.998F);
            // Attaching it to TsarBomb is what gets it drawn, since render calls only TsarBomb.
            TsarBomb.func_78792_a(cube_r1);
            setRotationAngle(cube_r1, 0.0F, 0.7854F, 0.0F);
            cube_r1.func_78784_a(48, 0).func_228303_a_(-4.5784F, -2.0477F, 1.6757F, 9.0F, 2.0F, 5.0F, 0.0F, false);

            cube_r2 = new ModelRenderer(this);
            cube_r2.func_78793_a(12.5101F, 3.0489F, 0.002F);
            TsarBomb.func_78792_a(cube_r2);
            setRotationAngle(cube_r2, 0.0F, 0.0F, -0.7854F);
            cube_r2.func_78784_a(42, 68).func_228303_a_(-3.2257F, -2.4692F, -1.0F, 5.0F, 9.0F, 2.0F, 0.0F, false);

            cube_r3 = new ModelRenderer(this);
            cube_r3.func_78793_a(15.5101F, -5.9511F, 0.002F);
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
         * The colour arguments are ignored. Drawing TsarBomb also reaches the four children
         * attached to it.
         */
        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            TsarBomb.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Plain setter that writes x, y and z into the part's three rotation fields. The values
         * passed in this file are radians; for example, 0.7854 is 45 degrees.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

		/**
		 * Left empty because no part of this model changes with the entity or its movement, so
		 * nothing is updated per frame.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}
    }

}

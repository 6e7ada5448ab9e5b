/*
 * Registers, on the client, a renderer that draws ClusterBombBombItem.arrow entities with a
 * hand-built box model and the tsarbomb texture. CustomRender turns the matrix by the entity's
 * interpolated yaw and pitch, renders a ModelTsarbomb into a buffer keyed by that texture, then
 * restores the matrix and hands off to EntityRenderer. ModelTsarbomb builds its whole shape in its
 * constructor: a root part holds most boxes plus four child parts turned 45 degrees, and drawing
 * the root draws the children with it.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.luckytntmod.item.ClusterBombBombItem;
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
public class ClusterBombBombRenderer {

    public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The lambda is called with each render manager the registry supplies and builds a
            // CustomRender from it.
            RenderingRegistry.registerEntityRenderingHandler(ClusterBombBombItem.arrow, renderManager -> new CustomRender(renderManager));

        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class CustomRender extends EntityRenderer<ClusterBombBombItem.ArrowCustomEntity> {
        /**
         * The texture resolves under the luckytntmod namespace, and func_110775_a returns it for
         * every entity.
         */
        private static final ResourceLocation texture = new ResourceLocation("luckytntmod:textures/tsarbomb.png");

        public CustomRender(EntityRendererManager renderManager) {
			super(renderManager);
        }

        @Override 
        public void func_225623_a_(ClusterBombBombItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                // The vertex builder is tied to the texture from func_110775_a, so changing that
                // method changes what the model is painted with.
                IVertexBuilder vb = bufferIn.getBuffer(RenderType.func_228638_b_(this.func_110775_a(entityIn)));
                matrixStackIn.func_227860_a_();
                // Yaw is blended between field_70126_B and field_70177_z by partialTicks, so 10
                // and 20 at half a tick give 15; then 90 is taken off before the turn about
                // field_229181_d_.
                matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 90.0F));
                // Pitch is blended the same way between field_70127_C and field_70125_A, has 90
                // added, and is applied about field_229183_f_ after the yaw turn.
                matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F + MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
				EntityModel model = new ModelTsarbomb();
				// The colour and alpha given here have no effect, because ModelTsarbomb's render
				// passes only light and overlay on to its root part.
				model.func_225598_a_(matrixStackIn, vb, packedLightIn, OverlayTexture.field_229196_a_, 1, 1, 1, 0.0625F);
                // The turns are undone before super runs, so the base renderer works with the
                // matrix as it was on entry.
                matrixStackIn.func_227865_b_();
                super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
            }

        @Override
        public ResourceLocation func_110775_a(ClusterBombBombItem.ArrowCustomEntity entity) {
            return texture;
        }
    }

    public static class ModelTsarbomb extends EntityModel<Entity> {
        /**
         * This is the root part and the only part the render method draws; the cube_r parts reach
         * the screen only because they are attached to it.
         */
        private final ModelRenderer TsarBomb;
        private final ModelRenderer cube_r1;
        private final ModelRenderer cube_r2;
        private final ModelRenderer cube_r3;
        private final ModelRenderer cube_r4;
	
        public ModelTsarbomb() {
            // The texture is 128 by 128, which leaves room for offsets such as 76 used below.
            field_78090_t = 128;
            field_78089_u = 128;
            this.TsarBomb = new ModelRenderer(this);
            this.TsarBomb.func_78793_a(-0.0012F, 4.0844F, -0.002F);
            // 1.5708 radians is 90 degrees in the third angle. The boxes run about 43 units along
            // x, from -22.9156 to 20.0844, so this turn lays that length along another axis.
            setRotationAngle(TsarBomb, 0.0F, 0.0F, 1.5708F);
            // Each pair of calls picks a texture offset with func_78784_a, then adds a box with
            // func_228303_a_ from its corner (x, y, z), its size, an inflate of 0 and a mirror
            // flag of false.
            TsarBomb.func_78784_a(76, 26).func_228303_a_(14.8344F, -9.9988F, -0.998F, 5.0F, 6.0F, 2.0F, 0.0F, false);
            TsarBomb.func_78784_a(76, 16).func_228303_a_(14.8344F, 4.0012F, -0.998F, 5.0F, 6.0F, 2.0F, 0.0F, false);
            TsarBomb.func_78784_a(20, 67).func_228303_a_(14.8344F, -0.9988F, 4.002F, 5.0F, 2.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(60, 62).func_228303_a_(14.8344F, -0.9988F, -9.998F, 5.0F, 2.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(0, 36).func_228303_a_(8.0844F, -2.9988F, -2.998F, 11.0F, 6.0F, 6.0F, 0.0F, false);
            TsarBomb.func_78784_a(36, 18).func_228303_a_(2.0844F, -3.9988F, -3.998F, 6.0F, 8.0F, 8.0F, 0.0F, false);
            // The body boxes meet end to end along x: this 20-long box from -17.9156 ends at
            // 2.0844, where the 6-long box starts, and that box ends at 8.0844, where the 11-long
            // box starts.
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
            // These boxes reach from -17.9156 out to -22.9156 beyond the body's end, and the
            // outermost ones narrow to a 4 by 4 section.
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

            // Each child gets a pivot in the root's space and is attached with func_78792_a, so it
            // inherits the root's position and its 90 degree turn.
            cube_r1 = new ModelRenderer(this);
            cube_r1.func_78793_a(10.5101F, 1.0489F, -7.998F);
            TsarBomb.func_78792_a(cube_r1);
            // 0.7854 radians is 45 degrees; the angles are plain fields, so setting them after
            // attaching still shapes the drawing.
            setRotationAngle(cube_r1, 0.0F, 0.7854F, 0.0F);
            cube_r1.func_78784_a(48, 0).func_228303_a_(-4.5784F, -2.0477F, 1.6757F, 9.0F, 2.0F, 5.0F, 0.0F, false);

            cube_r2 = new ModelRenderer(this);
            cube_r2.func_78793_a(12.5101F, 3.0489F, 0.002F);
            TsarBomb.func_78792_a(cube_r2);
            // cube_r2 and cube_r3 use -45 and 45 degrees in the third angle, mirroring each other
            // in the same plane.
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
            // This is -45 degrees in the second angle, the opposite of cube_r1's turn.
            setRotationAngle(cube_r4, 0.0F, -0.7854F, 0.0F);
            cube_r4.func_78784_a(12, 60).func_228303_a_(-5.5F, -1.0F, -4.5F, 9.0F, 2.0F, 5.0F, 0.0F, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // The children are drawn through the root, so no other part needs its own call here.
            TsarBomb.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * This is called in the constructor for the root and each child, with values in radians,
         * as 1.5708 and 0.7854 show.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        /**
         * The body is empty, so no entity state moves any part and the model keeps its constructor
         * pose.
         */
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        }
	}

}

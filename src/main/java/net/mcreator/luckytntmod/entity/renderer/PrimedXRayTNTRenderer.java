/*
 * Gives the entity type held in PrimedXRayTNTEntity.entity a client-side renderer, registered when
 * the model registration event fires. The renderer is an anonymous TNTRenderer. Its render method
 * draws the default state of BlockRegistry.xray_tnt as a unit cube, enlarges it during the last
 * stretch before detonation and alternates its look. After that, Forge listeners decide whether
 * the nameplate appears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedXRayTNTEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PrimedXRayTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda is a factory that the registry calls later with the renderer manager, and
			// each call builds a new anonymous renderer.
			RenderingRegistry.registerEntityRenderingHandler(PrimedXRayTNTEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
							int packedLightIn) {
						matrixStackIn.func_227860_a_();
						// The model is lifted by half a block before any scaling, so the swell
						// grows the cube about its middle instead of its base.
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);

						// swell during the last ticks before detonation
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// With v = func_184536_l() - partialTicks + 1 = 5, f is 0.5, then
							// 0.0625 after the two squarings, so the scale is about 1.019. At v =
							// 1 the scale is about 1.197. For v of 0 or less the clamp holds f at
							// 1, giving the largest scale of 1.3. For v of 10 or more the cube is
							// not scaled.
							float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							f = f * f;
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}

						// The two opposite quarter-turns about Y cancel in orientation. The shift
						// between them lowers the cube by half a block and moves it sideways by
						// half a block, so the unit model is centred horizontally and its base
						// sits at the entity position.
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// The last argument is true when the integer quotient by five is even: 0
						// to 4 and 10 to 14 give true, 5 to 9 give false. The flag therefore flips
						// every five values, which produces the blink.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.xray_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						// The matrix is restored before the nameplate step so that the swell and
						// the rotations do not affect where the name is drawn.
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn,
								partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY always hides the name and ALLOW always shows it. Any other result
						// falls back to this.func_177070_b(entityIn). The text drawn is the
						// event's content, which a listener may have replaced.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						// The block-atlas location is returned because the cube is drawn with
						// block-state textures, not with an entity texture.
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}

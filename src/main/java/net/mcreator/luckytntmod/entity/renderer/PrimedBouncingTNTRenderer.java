/*
 * Draws the primed bouncing TNT entity on the client as the default state of
 * BlockRegistry.bouncing_tnt, stretched or squashed according to how fast it moves. An instance of
 * ModelRegisterHandler, once on the bus that fires ModelRegistryEvent, registers a factory for an
 * anonymous TNTRenderer. Its render override has no fuse swell; it scales by speed, shifts the
 * block into place and draws it with the five-tick flash. It then posts a RenderNameplateEvent for
 * the name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedBouncingTNTEntity;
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
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PrimedBouncingTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// RenderingRegistry calls this lambda with the render manager, and it returns a new
			// renderer each time.
			RenderingRegistry.registerEntityRenderingHandler(PrimedBouncingTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
                        @Override
                         // vanilla render code edited to render BlockRegistry.bouncing_tnt
                         public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                            matrixStackIn.func_227860_a_();
                            matrixStackIn.func_227861_a_(0.0D, (double)0.5F, (double)0.0F);

         // bouncing tnt part below: stretch vertically by speed, squash horizontally
                            float value = (float)entityIn.func_213322_ci().func_72433_c() * 1.5f;
                            // The clamp keeps the stretch in 0.85..1.35, and x and z take the
                            // reciprocal so the block keeps its volume. Slow movement squashes it:
                            // speed 0.2 gives 0.3, which is raised to 0.85, for a height of 0.85
                            // and a width of about 1.18. Speed 0.8 gives a height of 1.2 and a
                            // width of about 0.83, and any speed of 0.9 or more caps at 1.35 with
                            // a width of about 0.74.
                            value = MathHelper.func_76131_a(value, 0.85F, 1.35F);
                            matrixStackIn.func_227862_a_(1.0f / value, value, 1.0f / value);
                            // This shift comes after the stretch and is scaled with it, so the
                            // block stays centred half a block above the entity. At a stretch of
                            // 1.35, its bottom dips 0.175 below the entity's position.
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                            matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                            // The flash flag toggles every five fuse ticks through integer
                            // division by 5.
                            TNTMinecartRenderer.func_229127_a_(BlockRegistry.bouncing_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                            matrixStackIn.func_227865_b_();
                            // DENY always hides the name tag and ALLOW always shows it; otherwise
                            // this renderer's own name check decides.
                            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                                  this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                            }

                         }

                         // The block atlas is returned because the block model is drawn from block
                         // textures.
                         @Override
                         public ResourceLocation func_110775_a(TNTEntity entity) {
                        	 return AtlasTexture.field_110575_b;
                         }
						};
						return customRender;
					});
		}
	}
}

/*
 * Draws the primed big TNT entity on the client as the default state of BlockRegistry.tnt at twice
 * normal size. An instance of ModelRegisterHandler, once on the bus that fires ModelRegistryEvent,
 * registers a factory that builds an anonymous TNTRenderer. Its render override applies the fuse
 * swell, doubles the scale, offsets the block so it stays centred, and draws it with a five-tick
 * flash. Finally it asks a RenderNameplateEvent whether to draw the name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedBigTNTEntity;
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
public class PrimedBigTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// RenderingRegistry calls this lambda with the render manager to obtain a new
			// renderer.
			RenderingRegistry.registerEntityRenderingHandler(PrimedBigTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
                        @Override
                         // vanilla render code edited to render BlockRegistry.tnt at double size
                         public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                            matrixStackIn.func_227860_a_();
                            matrixStackIn.func_227861_a_(0.0D, (double)0.5F, (double)0.0F);
                            // The swell only begins when fuse − partialTicks + 1 is below 10. For
                            // fuse 1 at partialTicks 0 that gives 2, so f is 0.8, f⁴ is about 0.41
                            // and the scale is about 1.123.
                            if ((float)entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                               float f = 1.0F - ((float)entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                               f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                               f = f * f;
                               f = f * f;
                               float f1 = 1.0F + f * 0.3F;
                               matrixStackIn.func_227862_a_(f1, f1, f1);
                            }

         //big tnt below
                            matrixStackIn.func_227862_a_(2.0f, 2.0f, 2.0f);
                            // The shift after this turn is in units already doubled, so −0.25
                            // becomes −0.5 and cancels the +0.5 lift, while −0.5 on x and z
                            // becomes −1. Without swell, the two-block cube therefore spans −1..1
                            // around the entity with its bottom at the entity's position. The
                            // swell multiplies with the doubling, so at its 1.3 maximum the cube
                            // is 2.6 blocks wide.
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                            matrixStackIn.func_227861_a_(-0.5D, -0.25D, 0.5D);
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                            // The flash alternates every five fuse ticks, because integer division
                            // by 5 groups 0–4, 5–9 and so on.
                            TNTMinecartRenderer.func_229127_a_(BlockRegistry.tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                            matrixStackIn.func_227865_b_();
                            // The name tag is drawn after the pop, so it is not doubled. DENY
                            // hides it, ALLOW shows it, and any other result defers to this
                            // renderer's own check.
                            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                                  this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                            }

                         }

                         // The block atlas is returned because the drawn model samples block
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

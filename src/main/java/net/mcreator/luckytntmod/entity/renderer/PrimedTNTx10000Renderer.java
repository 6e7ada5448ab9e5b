/*
 * Registers, for PrimedTNTx10000Entity.entity, a client-side TNTRenderer subclass that draws a
 * state of BlockRegistry.tnt_x10000. The block grows slightly while func_184536_l() is low and is
 * drawn with a flag that alternates every five counts. Afterwards a RenderNameplateEvent is posted
 * and its result decides whether the name is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedTNTx10000Entity;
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
public class PrimedTNTx10000Renderer {

	public static class ModelRegisterHandler {
		/**
		 * Reacts to ModelRegistryEvent on an instance of this class; each renderManager handed to
		 * the lambda gets its own anonymous TNTRenderer.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedTNTx10000Entity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) 
					{
						 matrixStackIn.func_227860_a_();
						 matrixStackIn.func_227861_a_(0.0D, (double)0.5F, 0.0D);
						 if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F)
						 {
							 // Example: count 0 and partialTicks 0 give 1, so f = 0.9, then 0.81,
							 // then 0.6561, and f1 is about 1.197. A count of 20 gives 21, fails
							 // the check above, and the block is not scaled.
							 float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							 f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							 f = f * f;
							 f = f * f;
							 float f1 = 1.0F + f * 0.3F;
							 matrixStackIn.func_227862_a_(f1, f1, f1);
						 }

						 matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						 matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						 matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						 // For an integer count, the flag is true for 0–4, false for 5–9 and true
						 // again for 10–14.
						 TNTMinecartRenderer.func_229127_a_(BlockRegistry.tnt_x10000.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						 matrixStackIn.func_227865_b_();
						 RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn,
								packedLightIn, partialTicks);
						 MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						 // A DENY result hides the name outright, ALLOW forces it, and any other
						 // result leaves the choice to this.func_177070_b(entityIn).
						 if (renderNameplateEvent.getResult() != Event.Result.DENY 
								 && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) 
						 {
							 // Listeners can change the event's content, so the text drawn is read
							 // back from the event here.
							 this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						 }
					}

					// Always returns one AtlasTexture constant, independent of the entity.
					public ResourceLocation func_110775_a(TNTEntity entity) 
					{
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}

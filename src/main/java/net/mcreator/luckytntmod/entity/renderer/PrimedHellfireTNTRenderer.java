/*
 * Sets up the client rendering for PrimedHellfireTNTEntity.entity when models are registered. An
 * anonymous TNTRenderer draws BlockRegistry.hellfire_tnt through TNTMinecartRenderer. The block
 * swells as the func_184536_l() value gets small, and a flag alternates every five units. A
 * RenderNameplateEvent is posted after drawing, and its result gates the func_225629_a_ call.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedHellfireTNTEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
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
public class PrimedHellfireTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The registry invokes this lambda with a renderManager; each invocation creates a
			// separate anonymous TNTRenderer.
			RenderingRegistry.registerEntityRenderingHandler(PrimedHellfireTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					@Override
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
							int packedLightIn) {
						matrixStackIn.func_227860_a_();
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
						// Only when t = func_184536_l() - partialTicks + 1 is less than 10 does
						// the block get scaled; for larger t it stays at size 1.
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							float f1 = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
							// Raising f1 to the fourth power: t = 4 gives f1 = 0.6, then 0.1296,
							// so f2 is about 1.039; t = 0 gives f1 = 1 and f2 = 1.3.
							f1 = f1 * f1;
							f1 = f1 * f1;
							float f2 = 1.0F + f1 * 0.3F;
							matrixStackIn.func_227862_a_(f2, f2, f2);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// With integer division, func_184536_l() / 5 % 2 == 0 is true for 0 to 4,
						// false for 5 to 9, then true again from 10.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.hellfire_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
								entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn,
								packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// A DENY result blocks the label, ALLOW forces it, and any other result
						// uses this.func_177070_b(entityIn) to decide.
						if (renderNameplateEvent.getResult() != Event.Result.DENY
								&& (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
				};
				return (EntityRenderer) customRender;
			});
		}
	}
}

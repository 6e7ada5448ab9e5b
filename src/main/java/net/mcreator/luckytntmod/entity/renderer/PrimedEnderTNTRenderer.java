/*
 * Renders PrimedEnderTNTEntity.entity using the ender_tnt block state from BlockRegistry. On
 * ModelRegistryEvent, registerModels registers with RenderingRegistry a factory that returns an
 * anonymous TNTRenderer. Each call to func_225623_a_ raises, optionally scales and offsets
 * matrixStackIn, and draws the block with a flag that alternates every five counts. It then closes
 * the transforms and lets a RenderNameplateEvent settle the label.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedEnderTNTEntity;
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
public class PrimedEnderTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedEnderTNTEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					@Override
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_();
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
						// Scaling is applied only while func_184536_l() - partialTicks + 1 is
						// under 10. For example, 7 with partialTicks 0 gives 8, so f = 0.2.
						if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							// 0.2 to the fourth power is 0.0016, giving f1 of about 1.0005. Growth
							// is nearly invisible until the count is small, and is capped at 1.3.
							f = f * f;
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}
						// The paired -90 and 90 turns cancel in orientation, leaving only the
						// (-0.5, -0.5, 0.5) shift as seen in the turned frame.
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// Integer division by 5 means func_184536_l() values 0-4 give true, 5-9
						// give false, 10-14 give true, and so on.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.ender_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, ((entityIn.func_184536_l() / 5) % 2 == 0));
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// ALLOW shows the label regardless of func_177070_b, DENY hides it
						// regardless, and any other result leaves the choice to
						// func_177070_b(entityIn).
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						// Returns the AtlasTexture constant to match the block state that
						// func_229127_a_ draws.
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}

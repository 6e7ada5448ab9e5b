/*
 * Registers a renderer for PrimedLightningTNTEntity.entity that draws the lightning_tnt block
 * state in place of vanilla TNT. registerModels hands RenderingRegistry a factory, and each
 * TNTRenderer it builds overrides the draw and the texture lookup. The draw swells the block over
 * the final fuse ticks, applies fixed turns and offsets, draws the block with a flash flag, and
 * then lets a posted RenderNameplateEvent decide whether the name is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedLightningTNTEntity;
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

/**
 * Client-only; draws PrimedLightningTNTEntity as the BlockRegistry.lightning_tnt block.
 */
@OnlyIn(Dist.CLIENT)
public class PrimedLightningTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// A new anonymous TNTRenderer is built each time the factory is called with a
			// renderManager.
			RenderingRegistry.registerEntityRenderingHandler(PrimedLightningTNTEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_();
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
						// Swell by up to 0.3 over the last ten fuse ticks.
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// With fuse 9 and partialTicks 0, the sum is 10 and the check above
							// fails, so the block keeps its normal size until the fuse is under 9
							// plus partialTicks.
							float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							f = f * f;
							// With fuse 2 and partialTicks 0, the sum is 3, f = 0.7, f^4 is about
							// 0.24, and f1 is about 1.072.
							float f1 = 1.0F + f * 0.3F;
							// All three axes get the same f1, so the block grows evenly in every
							// direction.
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// White flash on for fuse 0-4, off for 5-9, and so on.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.lightning_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY hides the name, ALLOW shows it, otherwise func_177070_b decides.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
					}

					// AtlasTexture.field_110575_b is returned for every entity.
					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}

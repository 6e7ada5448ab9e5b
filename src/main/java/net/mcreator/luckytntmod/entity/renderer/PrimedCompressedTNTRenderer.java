/*
 * Renders PrimedCompressedTNTEntity.entity on the client as the default
 * BlockRegistry.compressed_tnt block state in place of a normal entity model. A ModelRegistryEvent
 * handler registers a factory with RenderingRegistry, and that factory returns an anonymous
 * TNTRenderer. On each call the renderer pushes the matrix stack, applies a late swell and a
 * placement offset, draws the block, pops, and then posts a RenderNameplateEvent to settle the
 * label.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedCompressedTNTEntity;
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

@OnlyIn(Dist.CLIENT) public class PrimedCompressedTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent @OnlyIn(Dist.CLIENT) public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedCompressedTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					@Override public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
					                                     IRenderTypeBuffer bufferIn, int packedLightIn) {
						// This push must be matched by the pop below before the method returns.
						// Otherwise the caller's stack stays transformed for whatever it draws
						// next.
						matrixStackIn.func_227860_a_(); //push
						float f1, f2;
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
						// The swell applies only while the sum is under 10. Example:
						// func_184536_l() of 8 with partialTicks 0 gives 9, so f1 = 0.1 and its
						// fourth power is 0.0001. That leaves f2 about 1.00001. A value of 9 with
						// partialTicks 0 fails the test, and no swell scale is applied.
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							f1 = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
							f1 *= f1;
							f1 *= f1;
							f2 = 1.0F + f1 * 0.3F;
							matrixStackIn.func_227862_a_(f2, f2, f2);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D,-0.5D,0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// Draws the default state of BlockRegistry.compressed_tnt under the
						// transformed stack. The packed light is passed through unchanged.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.compressed_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_(); //pop
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// A DENY result always wins over func_177070_b. A DEFAULT result falls
						// back to it.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						// This returns the AtlasTexture constant rather than a texture of its own,
						// because the drawing comes from a block state.
						return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}

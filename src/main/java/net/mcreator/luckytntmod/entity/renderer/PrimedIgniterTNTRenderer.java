/*
 * Draws the primed igniter TNT entity on the client as the igniter_tnt block's default state
 * instead of the vanilla TNT cube. The render pass pushes a pose and grows the block over the last
 * ten ticks of fuse. It then positions the model, draws it with a five-tick blink, and pops the
 * pose. A posted nameplate event finally chooses whether to draw the entity's name.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedIgniterTNTEntity;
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
public class PrimedIgniterTNTRenderer{
    public static class ModelRegisterHandler {

			@SubscribeEvent
			@OnlyIn(Dist.CLIENT)
			public void registerModels(ModelRegistryEvent event) {
				// The registration binds this entity type to a renderer factory. The lambda runs
				// once per render manager and returns an anonymous TNTRenderer.
				RenderingRegistry.registerEntityRenderingHandler(PrimedIgniterTNTEntity.entity, (renderManager) -> {
					TNTRenderer customRender = new TNTRenderer(renderManager){
						@Override
						public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn){
							matrixStackIn.func_227860_a_();
							matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
							// swell during the last ticks before detonation
							if ((float)entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
								// Remaining time is fuse + 1 - partialTicks. With fuse 8 and
								// partialTicks 0.5 it is 8.5, so f is 0.15 and then about 0.0005,
								// and the scale stays about 1.0002.
								float f = 1.0F - ((float)entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
								f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
								f = f * f;
								f = f * f;
								float f1 = 1.0F + f * 0.3F;
								// The swell is only applied while the remaining time is under 10.
								// Otherwise the block draws at its normal size.
								matrixStackIn.func_227862_a_(f1, f1, f1);
							}

							matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
							matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
							matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
							// The blink flag flips whenever the fuse crosses a multiple of five,
							// because fuse / 5 is integer division.
							TNTMinecartRenderer.func_229127_a_(BlockRegistry.igniter_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
							// The pose must be popped before the nameplate so the tag is not
							// scaled or rotated with the block.
							matrixStackIn.func_227865_b_();
							RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
							MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
							// With a DENY result nothing is drawn even if the default check would
							// allow it.
							if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || func_177070_b(entityIn)))
								func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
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

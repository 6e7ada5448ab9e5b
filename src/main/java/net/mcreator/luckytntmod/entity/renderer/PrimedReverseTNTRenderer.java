/*
 * Draws PrimedReverseTNTEntity.entity on the client as the reverse_tnt block state. Once
 * ModelRegistryEvent reaches registerModels, a factory is registered that builds a TNTRenderer
 * subclass. Its render override stacks transforms, scales the model as the func_184536_l value
 * nears zero, and draws through TNTMinecartRenderer. It then posts a RenderNameplateEvent to
 * settle the name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedReverseTNTEntity;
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
public class PrimedReverseTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(
					PrimedReverseTNTEntity.entity, renderManager -> {
						TNTRenderer customRender = new TNTRenderer(renderManager) {
							@Override
							public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
								matrixStackIn.func_227860_a_();
								matrixStackIn.func_227861_a_(0.0D, (double)0.5F, 0.0D);
								// swell slightly during the last ticks before detonation
								if ((float)entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
									// Example: value 5 with partialTicks 0.5 gives a sum of 5.5,
									// so f = 0.45, its fourth power is about 0.041 and the scale
									// is near 1.012. At value 0 with partialTicks 0, f = 0.9 and
									// the scale is near 1.197. The scale reaches 1.3 only when the
									// sum is 0 or less.
									float f = 1.0F - ((float)entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
									f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
									f = f * f;
									f = f * f;
									float f1 = 1.0F + f * 0.3F;
									matrixStackIn.func_227862_a_(f1, f1, f1);
								}

								matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
								// The -90 and 90 degree turns about the same axis cancel, so only
								// this -0.5, -0.5, 0.5 shift, taken in the turned frame, stays in
								// effect.
								matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
								matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
								// Integer division makes the flash flag true while the value
								// divided by 5 is even: values 0 to 4 and 10 to 14 give true, 5 to
								// 9 give false.
								TNTMinecartRenderer.func_229127_a_(BlockRegistry.reverse_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
								matrixStackIn.func_227865_b_();
								// let Forge listeners decide whether the name tag is drawn
								RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
								MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
								// DENY hides the tag and ALLOW shows it. Any other result falls
								// back to func_177070_b, and the text drawn is whatever getContent
								// returns after listeners ran.
								if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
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

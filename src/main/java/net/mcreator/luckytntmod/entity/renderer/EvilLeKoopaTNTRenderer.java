/*
 * Draws EvilLeKoopaTNTEntity.entity as the evil_lekoopa_tnt block through an anonymous TNTRenderer
 * subclass registered when ModelRegistryEvent fires. The value from entityIn.func_184536_l()
 * serves as the countdown. While it is under ten ticks it scales the block up by as much as 30
 * percent. Its value divided by five also switches the white flash on and off. After the block is
 * drawn, a RenderNameplateEvent is posted, and its result decides whether the name tag appears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.EvilLeKoopaTNTEntity;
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
public class EvilLeKoopaTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(EvilLeKoopaTNTEntity.entity, renderManager -> {
				// Overrides both the draw method and the texture lookup of TNTRenderer, so the
				// block shown is the mod's block and not the parent's.
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					@Override
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_();
						matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
						// Swell during the last ticks of the fuse
						if (((float)entityIn.func_184536_l() - partialTicks + 1.0F) < 10.0F) {
							// Worked example: a count of 3 with partialTicks 0.2 gives 3.8, so f =
							// 0.62, about 0.148 after squaring twice, and a scale of about 1.044.
							float f = 1.0F - ((float)entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							// The clamp caps f at 1 when the count minus partialTicks goes below
							// -1, so the scale tops out at 1.3.
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							f = f * f;
							// f is the fourth power of the linear ramp, so most of the growth
							// comes in the final ticks.
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// Flash white every 5 ticks
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.evil_lekoopa_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						// Closes the block started by func_227860_a_, so the nameplate below is
						// drawn without the swell scale.
						matrixStackIn.func_227865_b_();
						// Passes the anonymous renderer itself as the event's renderer, so
						// listeners see this subclass.
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY suppresses the tag and ALLOW forces it. Otherwise
						// this.func_177070_b(entityIn) decides.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}
					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						// The texture is the shared atlas constant; the visible look comes from
						// the block state drawn above.
						return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}

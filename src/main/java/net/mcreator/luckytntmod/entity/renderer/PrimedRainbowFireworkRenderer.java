/*
 * Renders the primed rainbow firework entity client-side as the default state of the
 * rainbow_firework block. The registered factory gives each render manager an anonymous
 * TNTRenderer. Its draw lifts, swells and flashes the cube inside one pushed matrix and pops it.
 * Only then does it offer the entity's display name to nameplate listeners.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedRainbowFireworkEntity;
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
public class PrimedRainbowFireworkRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The entity type is read from PrimedRainbowFireworkEntity.entity when this handler
			// runs. The lambda builds one renderer for each render manager it is given.
			RenderingRegistry.registerEntityRenderingHandler(PrimedRainbowFireworkEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_();
						// Moving up half a block first means the scale below grows the cube about
						// its center, not its base.
						matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
						// Swell slightly during the last ticks before detonation
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// With fuse 0 and partialTicks 0.5 the ticks left are 0.5, so f = 1 -
							// 0.05 = 0.95.
							float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							// 0.95 to the fourth power is about 0.8145, so the scale reaches about
							// 1.244 just before detonation.
							f = f * f;
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}
						// The two quarter turns about Y cancel each other. The offset between them
						// sets the block's corner so the cube sits around the point that was
						// scaled about.
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// Flash white every five ticks of the fuse
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.rainbow_firework.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_();
						// The event carries the display name and this renderer, so listeners can
						// change the text or set a result before the check below.
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					public ResourceLocation func_110775_a(TNTEntity entity) {
						// Block atlas, matching the sprites of the block model drawn above.
						return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}

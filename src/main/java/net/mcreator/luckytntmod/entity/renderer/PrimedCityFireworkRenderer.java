/*
 * Handles client drawing for PrimedCityFireworkEntity.entity: registerModels reacts to
 * ModelRegistryEvent by registering a factory that makes a fresh anonymous TNTRenderer per
 * renderManager. Rendering draws the city_firework block's default state through
 * TNTMinecartRenderer, enlarged while f is below 10, and then posts a RenderNameplateEvent whose
 * result and content govern the nameplate.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedCityFireworkEntity;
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
public class PrimedCityFireworkRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedCityFireworkEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) { 					
						matrixStackIn.func_227860_a_();
						matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
						// partialTicks makes f vary smoothly between whole values of
						// func_184536_l(); 9 with 0.5 gives f = 9.5.
						float f = (float) entityIn.func_184536_l() - partialTicks + 1.0F;
						if (f < 10.0F) {
							float f1 = 1.0F - f / 10.0F;
							f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
							f1 = f1 * f1;
							// f1 becomes (1 - f/10) to the fourth power: f = 9.5 gives 0.05, then
							// about 0.000006, so f2 stays near 1, while f = 1 gives 0.9, then
							// about 0.66, and f2 about 1.20. The clamp caps f2 at 1.3.
							f1 = f1 * f1;
							float f2 = 1.0F + f1 * 0.3F;
							matrixStackIn.func_227862_a_(f2, f2, f2);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			            // The last argument is true when func_184536_l() / 5 is even under integer
			            // division: true for 0 to 4, false for 5 to 9, true for 10 to 14.
			            TNTMinecartRenderer.func_229127_a_(BlockRegistry.city_firework.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY always suppresses the name and ALLOW always shows it; with any
						// other result func_177070_b decides. The event's content, possibly
						// changed by a listener, is what gets drawn.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
							func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn); 					 
					}
					
					public ResourceLocation func_110775_a(TNTEntity entity) {
					   return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}

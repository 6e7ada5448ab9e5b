/*
 * Draws the primed knockback-TNT entity as the knockback_tnt block through an anonymous
 * TNTRenderer subclass, registered when the model registry event fires. The cube swells during the
 * final ten fuse ticks and flashes white every five ticks. A nameplate is drawn afterwards only if
 * a Forge event and the renderer's own check permit it.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedKnockbackTNTEntity;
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
public class PrimedKnockbackTNTRenderer {

	/**
	 * Its subscriber method is an instance method, so an object of this class must be registered
	 * on the event bus.
	 */
	public static class ModelRegisterHandler



 {

		@SubscribeEvent

		@OnlyIn(Dist.CLIENT)

		public void registerModels(ModelRegistryEvent event) {

			RenderingRegistry.registerEntityRenderingHandler(PrimedKnockbackTNTEntity.entity,

					renderManager -> {



						return new TNTRenderer(renderManager) {

							public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
								
								
								// Pushed here and popped before the nameplate, so the swell and
								// offsets affect only the cube.
								matrixStackIn.func_227860_a_();

								// Raising the origin half a block makes the swell below scale
								// about the cube's centre.
								matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);

								// swell during the last ticks before the explosion
								if (entityIn.func_184536_l() - partialTicks + 1F < 10F) {



									// Example: fuse 1 at partialTicks 0.5 gives 1.5, so f = 0.85,
									// which squares twice to about 0.52 for a scale near 1.157.
									float f = 1F - ((float) entityIn.func_184536_l() - partialTicks + 1F) / 10F;



									// Clamping keeps the scale between 1.0 and 1.3.
									f = MathHelper.func_76131_a(f, 0F, 1F);



									f = f * f;

									f = f * f;

									float f1 = 1F + f * 0.3F;

									matrixStackIn.func_227862_a_(f1, f1, f1);

								}



								// Rotating, shifting half a block and rotating back centres the
								// cube on the entity, with its base at the entity's position.
								matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));

								matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);

								matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));

								// The flash flag alternates every five ticks: fuse 0–4 gives true
								// and 5–9 gives false.
								TNTMinecartRenderer.func_229127_a_(BlockRegistry.knockback_tnt.func_176223_P(), matrixStackIn,

										bufferIn, packedLightIn,

										entityIn.func_184536_l() / 5 % 2 == 0);

								matrixStackIn.func_227865_b_();
								
	                              RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
	                              MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
	                              // DENY always hides the name and ALLOW always shows it.
	                              // Otherwise the renderer's own check decides.
	                              if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
	                                  this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
	                              }
								

							}



							

		                    // The cube is drawn with block textures, so the block atlas is
		                    // returned.
		                    public ResourceLocation func_110775_a(TNTEntity entity) {
		                       return AtlasTexture.field_110575_b;
		                    }
						};



					});

		}

	}

}

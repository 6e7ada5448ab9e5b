/*
 * Registers a client-side renderer for the entity type in PrimedZombieApocalypseEntity.entity when
 * models are registered. The anonymous TNTRenderer subclass draws the default state of
 * BlockRegistry.zombie_apocalypse as a unit cube, scales it up near the end of the fuse and makes
 * it blink. It then posts a RenderNameplateEvent so Forge listeners can allow, deny or change the
 * displayed name.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedZombieApocalypseEntity;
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
public class PrimedZombieApocalypseRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The registry keeps this factory and calls it later with the renderer manager, so the
			// anonymous renderer is created only at that point.
			RenderingRegistry.registerEntityRenderingHandler(PrimedZombieApocalypseEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
							int packedLightIn) {
						matrixStackIn.func_227860_a_();
						// The half-block lift happens before scaling, so any growth spreads out
						// from the cube's centre.
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);

						// swell during the last ticks before detonation
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// Taking v = func_184536_l() - partialTicks + 1, v = 8 gives f = 0.2,
							// f to the fourth = 0.0016 and a scale of 1.00048. v = 3 gives f =
							// 0.7, 0.2401 and a scale of about 1.072. Any v at or below 0 is
							// clamped to f = 1, the maximum scale of 1.3.
							float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							f = f * f;
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}

						// The turns of -90 and +90 degrees about Y leave the orientation
						// unchanged. The translation placed between them moves the unit cube half
						// a block down and half a block sideways on both horizontal axes, which
						// centres it on the entity with its base at ground level.
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// Integer division by five followed by an even test makes the last
						// argument true for 0 to 4, false for 5 to 9 and true again for 10 to 14,
						// so the block alternates its look every five values.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.zombie_apocalypse.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						// The matrix is popped here so the nameplate is drawn without the swell
						// and rotation transforms.
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn,
								partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// A DENY result suppresses the name and an ALLOW result forces it.
						// Otherwise this.func_177070_b(entityIn) decides. Listeners may have
						// altered the event content, which is what gets drawn.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						// The block atlas is returned because the rendering uses block textures
						// rather than an entity skin.
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}

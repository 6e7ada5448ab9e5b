/*
 * Draws the primed Atlantis entity on the client as the default state of BlockRegistry.atlantis,
 * following the steps of the vanilla primed TNT renderer. ModelRegisterHandler listens for
 * ModelRegistryEvent and registers a factory with RenderingRegistry. The factory builds an
 * anonymous TNTRenderer whose render override swells the block near the end of the fuse, draws it
 * with a flash, and then lets a RenderNameplateEvent decide on the name tag. registerModels is an
 * instance method, so an instance of the handler must be on the bus that fires the event.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedAtlantisEntity;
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
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PrimedAtlantisRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// RenderingRegistry calls this lambda with the render manager, and it returns a fresh
			// renderer that keeps no fields of its own.
			RenderingRegistry.registerEntityRenderingHandler(PrimedAtlantisEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
                        @Override
                         // vanilla render code edited to render BlockRegistry.atlantis
                         public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                            matrixStackIn.func_227860_a_();
                            matrixStackIn.func_227861_a_(0.0D, (double)0.5F, (double)0.0F);
                            // t is the fuse count minus partialTicks plus one, and the block
                            // swells only while t is below 10. f = 1 − t/10 is clamped to 0..1 and
                            // raised to the fourth power, so growth stays tiny until the last
                            // ticks: fuse 5 at partialTicks 0 gives t 6, f 0.4 and a scale of
                            // about 1.008, while fuse 0 at partialTicks 0.5 gives f 0.95 and a
                            // scale of about 1.244.
                            if ((float)entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                               float f = 1.0F - ((float)entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                               f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                               f = f * f;
                               f = f * f;
                               float f1 = 1.0F + f * 0.3F;
                               matrixStackIn.func_227862_a_(f1, f1, f1);
                            }

                            // The two opposite quarter-turns cancel, leaving only a shift of half
                            // a block on each axis. Together with the earlier +0.5 lift, this
                            // centres the unit block on the entity with its bottom at the entity's
                            // position.
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                            matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                            // Integer division makes the flash flag true for fuse 0–4, false for
                            // 5–9 and true again for 10–14, so the flash toggles every five ticks.
                            TNTMinecartRenderer.func_229127_a_(BlockRegistry.atlantis.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                            matrixStackIn.func_227865_b_();
                            // The pop above runs first, so the name tag is drawn without the swell
                            // or shift. A DENY result always hides the tag, ALLOW always shows it,
                            // and any other result falls back to this renderer's own name check.
                            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                                  this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                            }

                         }

                         // The block model is drawn from block textures, so the block atlas is
                         // returned instead of a texture for this entity.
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

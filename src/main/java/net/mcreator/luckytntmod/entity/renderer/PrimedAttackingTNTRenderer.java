/*
 * Draws the primed attacking TNT entity on the client as the default state of
 * BlockRegistry.attacking_tnt. Unlike the neighbouring renderers, it uses a named subclass typed
 * to PrimedAttackingTNTEntity.CustomEntity, so it reads the fuse through getFuse() on that type.
 * An instance of ModelRegisterHandler, once on the bus that fires ModelRegistryEvent, registers a
 * factory for that renderer. Each render swells, shifts and flashes the block, then posts a
 * RenderNameplateEvent to decide whether the name tag appears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedAttackingTNTEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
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
public class PrimedAttackingTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Each call to the factory builds a new renderer bound to the given manager.
			RenderingRegistry.registerEntityRenderingHandler(PrimedAttackingTNTEntity.entity, renderManager -> {			
				return new PrimedAttackingTNTEntityRenderer(renderManager);
				});
		}
	}
		/**
		 * Extends EntityRenderer directly rather than TNTRenderer, so the override below supplies
		 * all the TNT drawing itself.
		 */
		public static class PrimedAttackingTNTEntityRenderer extends EntityRenderer<PrimedAttackingTNTEntity.CustomEntity> {
			
			public PrimedAttackingTNTEntityRenderer(EntityRendererManager manager) {
				super(manager);
			}
	        // vanilla render code edited to render BlockRegistry.attacking_tnt
	         @Override
	         public void func_225623_a_(PrimedAttackingTNTEntity.CustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
	            matrixStackIn.func_227860_a_();
	            matrixStackIn.func_227861_a_(0.0D, (double)0.5F, (double)0.0F);
	            // The swell starts only when fuse − partialTicks + 1 drops below 10. For fuse 2 at
	            // partialTicks 0 that value is 3, so f is 0.7, f⁴ is 0.2401 and the scale is about
	            // 1.072. The clamp keeps f in 0..1 even for a negative fuse, so the scale never
	            // exceeds 1.3.
	            if ((float)entityIn.getFuse() - partialTicks + 1.0F < 10.0F) {
	               float f = 1.0F - ((float)entityIn.getFuse() - partialTicks + 1.0F) / 10.0F;
	               f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
	               f = f * f;
	               f = f * f;
	               float f1 = 1.0F + f * 0.3F;
	               matrixStackIn.func_227862_a_(f1, f1, f1);
	            }

	            // The opposite quarter-turns cancel, leaving a half-block shift that, with the
	            // earlier +0.5 lift, centres the unit block over the entity with its bottom at the
	            // entity's position.
	            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
	            matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
	            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
	            // The flash flag flips every five fuse ticks, because integer division groups 0–4,
	            // 5–9 and so on.
	            TNTMinecartRenderer.func_229127_a_(BlockRegistry.attacking_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
	            matrixStackIn.func_227865_b_();
	            // DENY always hides the name tag and ALLOW always shows it; otherwise the base
	            // renderer's name check decides.
	            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
	            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
	            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
	                  this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
	            }

	         }

	         /**
	          * The atlas is returned because the block model samples block textures, not an entity
	          * texture.
	          */
	         @Override
	         public ResourceLocation func_110775_a(PrimedAttackingTNTEntity.CustomEntity entity) {
	        	 return AtlasTexture.field_110575_b;
	         }
	}
}

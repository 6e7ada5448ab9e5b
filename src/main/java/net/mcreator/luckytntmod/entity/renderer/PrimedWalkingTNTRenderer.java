/*
 * Renders the primed walking TNT entity on the client as the walking_tnt block, using a named
 * EntityRenderer subclass instead of extending TNTRenderer. registerModels, run on
 * ModelRegistryEvent, registers a factory that builds PrimedWalkingTNTEntityRenderer. That
 * renderer reads the entity's getFuse() for the swelling scale and the flash flag, then posts
 * RenderNameplateEvent.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedWalkingTNTEntity;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PrimedWalkingTNTRenderer {

	public static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedWalkingTNTEntity.entity,
					renderManager -> new PrimedWalkingTNTEntityRenderer(renderManager));
		}
	}

	/**
	 * Is typed to PrimedWalkingTNTEntity.CustomEntity, so render can call getFuse() directly on
	 * the entity.
	 */
	public static class PrimedWalkingTNTEntityRenderer
			extends EntityRenderer<PrimedWalkingTNTEntity.CustomEntity> {

		public PrimedWalkingTNTEntityRenderer(EntityRendererManager manager) {
			super(manager);
		}

		@Override
		public void func_225623_a_(PrimedWalkingTNTEntity.CustomEntity entityIn, float entityYaw,
				float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
				int packedLightIn) {
			matrixStackIn.func_227860_a_();
			matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
			// The test and f use getFuse() the same way the other TNT renderers use their fuse.
			// For example, 3 with partialTicks 0.2 gives 3.8, f = 0.62, f to the fourth is about
			// 0.148, and f1 is about 1.044.
			if (entityIn.getFuse() - partialTicks + 1.0F < 10.0F) {
				float f = 1.0F - (entityIn.getFuse() - partialTicks + 1.0F) / 10.0F;
				// f is clamped to between 0 and 1, so the scale stays between 1.0 and 1.3 even for
				// a negative fuse.
				f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
				f *= f;
				f *= f;
				float f1 = 1.0F + f * 0.3F;
				matrixStackIn.func_227862_a_(f1, f1, f1);
			}

			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// Uses the default state of walking_tnt. If getFuse() is an integer, the flag
			// alternates in runs of five values.
			TNTMinecartRenderer.func_229127_a_(BlockRegistry.walking_tnt.func_176223_P(), matrixStackIn,
					bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
			matrixStackIn.func_227865_b_();

			// Render nameplate
			{
				RenderNameplateEvent renderNameplateEvent =
						new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this,
								matrixStackIn, bufferIn, packedLightIn, partialTicks);
				MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
				// DENY hides the nameplate outright, ALLOW shows it regardless of func_177070_b,
				// and any other result defers to func_177070_b.
				if (renderNameplateEvent.getResult() != net.minecraftforge.eventbus.api.Event.Result.DENY
						&& (renderNameplateEvent.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW
								|| func_177070_b(entityIn)))
					func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn,
							bufferIn, packedLightIn);
			}
		}

		@Override
		public ResourceLocation func_110775_a(PrimedWalkingTNTEntity.CustomEntity entity) {
			// Returns the AtlasTexture constant, which the block model draws from.
			return AtlasTexture.field_110575_b;
		}
	}
}

/*
 * Registers a client-side renderer for PrimedPhantomTNTEntity: an anonymous TNTRenderer subclass
 * built by a factory handed to RenderingRegistry during ModelRegistryEvent. Its render override
 * draws no block and no name label, and only sets field_76989_e to zero on each call.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedPhantomTNTEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class PrimedPhantomTNTRenderer {

	public static class ModelRegisterHandler {

		/**
		 * This instance method runs only if a ModelRegisterHandler object is registered on the bus
		 * that fires ModelRegistryEvent.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedPhantomTNTEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					// The atlas constant is returned for every entity, even though the render
					// override below draws no geometry.
					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
					@Override
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						this.field_76989_e = 0f;
					}
				};
			});
		}

	}

}

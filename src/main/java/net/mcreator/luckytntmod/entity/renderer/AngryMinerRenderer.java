/*
 * Registers a renderer for AngryMinerEntity.entity on ModelRegistryEvent. The renderer draws it as
 * a humanoid with the angryminer texture and adds an armour layer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.entity.AngryMinerEntity;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class AngryMinerRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(AngryMinerEntity.entity, renderManager -> {
				BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0.0f), 0.5f) {
					// Builds a new ResourceLocation on each call, always for the same path.
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("luckytntmod:textures/angryminer.png");
					}
				};
				// The armour layer gets two humanoid models inflated by 0.5 and 1.0, so worn
				// armour sits outside the body model built with 0.0.
				customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5F), new BipedModel(1.0F)));
				return customRender;
			});
		}
	}
}

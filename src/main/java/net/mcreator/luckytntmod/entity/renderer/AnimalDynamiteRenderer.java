/*
 * Registers a SpriteRenderer for AnimalDynamiteItem.arrow on ModelRegistryEvent, so the projectile
 * is drawn as a flat item sprite through the game's item renderer instead of a model.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.AnimalDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class AnimalDynamiteRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Like every handler here, this runs only if an instance of ModelRegisterHandler has
			// been registered on the event bus.
			RenderingRegistry.registerEntityRenderingHandler(AnimalDynamiteItem.arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}
}

/*
 * Registers a SpriteRenderer for ArrowDynamiteItem.arrow on ModelRegistryEvent, so the projectile
 * appears as a flat item sprite instead of a custom model.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.ArrowDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class ArrowDynamiteRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory takes the item renderer from the Minecraft client instance each time it
			// is called, and it uses default scale and lighting.
			RenderingRegistry.registerEntityRenderingHandler(ArrowDynamiteItem.arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}
}

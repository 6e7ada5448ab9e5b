/*
 * Registers a SpriteRenderer for AnnoyingDynamiteItem.arrow on ModelRegistryEvent, so the thrown
 * entity is drawn as its item sprite by the client's item renderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.AnnoyingDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class AnnoyingDynamiteRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The two-argument constructor gives the default sprite size and normal lighting, and
			// each call of the factory builds a new renderer.
			RenderingRegistry.registerEntityRenderingHandler(AnnoyingDynamiteItem.arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}
}

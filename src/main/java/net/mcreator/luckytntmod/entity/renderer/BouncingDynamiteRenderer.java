/*
 * Registers a SpriteRenderer for BouncingDynamiteItem.arrow on ModelRegistryEvent, so the entity
 * is drawn as its item sprite by the client's item renderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.BouncingDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class BouncingDynamiteRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Uses the default scale and lighting. The renderer holds no per-entity state, so how
			// the entity moves has no effect here.
			RenderingRegistry.registerEntityRenderingHandler(BouncingDynamiteItem.arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}
}

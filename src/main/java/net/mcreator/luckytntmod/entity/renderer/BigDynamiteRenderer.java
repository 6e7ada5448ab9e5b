/*
 * Registers a SpriteRenderer for BigDynamiteItem.arrow on ModelRegistryEvent. It differs from its
 * sibling renderers only in the sprite's size.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.BigDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class BigDynamiteRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(BigDynamiteItem.arrow, renderManager -> {
				// Unlike the two-argument form the other dynamite renderers use, this passes a
				// scale of 3f and false for full brightness, so the sprite is drawn three times
				// larger and lit normally.
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af(), 3f, false);
			});
		}
	}
}

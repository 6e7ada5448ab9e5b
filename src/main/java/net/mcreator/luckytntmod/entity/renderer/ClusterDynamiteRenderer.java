/*
 * Registers, on the client, a SpriteRenderer for ClusterDynamiteItem.arrow, so that entity is
 * drawn as a flat sprite through the item renderer taken from Minecraft.func_71410_x().
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.ClusterDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class ClusterDynamiteRenderer {
	public static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory reads func_175599_af only when it runs, not when registerModels runs,
			// and it builds one renderer per render manager passed in.
			RenderingRegistry.registerEntityRenderingHandler(ClusterDynamiteItem.arrow,
					renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
		}
	}
}

/*
 * Registers a client-side renderer that shows the thrown gravity dynamite entity as a flat item
 * sprite drawn by the game's item renderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.GravityDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class GravityDynamiteRenderer {
	
	public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The entity type is read from the static arrow field when the event fires, so that
            // field must already hold the registered type by then.
            RenderingRegistry.registerEntityRenderingHandler(GravityDynamiteItem.arrow, renderManager ->
                    new SpriteRenderer<GravityDynamiteItem.ArrowCustomEntity>(renderManager, Minecraft.func_71410_x().func_175599_af()));
        }
    }
}

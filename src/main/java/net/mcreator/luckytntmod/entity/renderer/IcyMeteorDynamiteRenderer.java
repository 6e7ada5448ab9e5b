/*
 * Registers a client-side renderer that shows the thrown icy meteor dynamite entity as a flat item
 * sprite drawn by the game's item renderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.IcyMeteorDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class IcyMeteorDynamiteRenderer {
	
	public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The lambda is a factory the registry calls with the renderer manager; SpriteRenderer
            // requires the entity class to supply the item stack it draws.
            RenderingRegistry.registerEntityRenderingHandler(IcyMeteorDynamiteItem.arrow, renderManager ->
                    new SpriteRenderer<IcyMeteorDynamiteItem.ArrowCustomEntity>(renderManager, Minecraft.func_71410_x().func_175599_af()));
        }
    }
}

/*
 * Registers a client-side renderer that draws the thrown floating island dynamite entity as a flat
 * item sprite through the game's shared item renderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.FloatingIslandDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class FloatingIslandDynamiteRenderer {
    /**
     * Its handler method is non-static, so an instance of this class has to be registered on the
     * event bus for ModelRegistryEvent to reach it.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(FloatingIslandDynamiteItem.arrow, renderManager ->
                    new SpriteRenderer<FloatingIslandDynamiteItem.ArrowCustomEntity>(renderManager, Minecraft.func_71410_x().func_175599_af()));
        }
    }
}

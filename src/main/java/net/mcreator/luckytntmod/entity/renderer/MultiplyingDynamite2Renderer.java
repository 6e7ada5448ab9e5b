/*
 * Client-only registration for the second multiplying dynamite projectile. When the model registry
 * event fires, its entity type is given a plain sprite renderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.item.MultiplyingDynamiteItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(value=Dist.CLIENT)
public class MultiplyingDynamite2Renderer {
    public static class ModelRegisterHandler {
        /**
         * No-argument constructor, which lets an instance be made. That instance is what the event
         * bus needs, because the subscriber below is not static.
         */
        public ModelRegisterHandler() {}

        @SubscribeEvent
        @OnlyIn(value=Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // Uses the item's arrow2 field rather than arrow, which sets it apart from the sibling
            // multiplying dynamite registration.
            RenderingRegistry.registerEntityRenderingHandler(MultiplyingDynamiteItem.arrow2, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
        }
    }
}

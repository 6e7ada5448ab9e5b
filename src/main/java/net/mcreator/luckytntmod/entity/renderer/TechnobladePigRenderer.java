/*
 * Registers a mob renderer on the client for the Technoblade pig entity. The handler passes
 * TestRenderer's constructor reference as the factory, which fits because the constructor takes
 * just the render manager. TestRenderer pairs a TechnobladeModel with one fixed texture and passes
 * a 0.7 shadow radius to MobRenderer.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.client.TechnobladeModel;

import net.mcreator.luckytntmod.entity.TechnobladePigEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class TechnobladePigRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(TechnobladePigEntity.entity, 
                    TestRenderer::new);
        }
    }

    public static class TestRenderer extends MobRenderer<TechnobladePigEntity.CustomEntity, TechnobladeModel<TechnobladePigEntity.CustomEntity>> {
        /**
         * Resolves to textures/technoblade_pig.png under the luckytntmod asset namespace, and is
         * built once for all instances.
         */
        private static final ResourceLocation PIG_TEXTURES = new ResourceLocation("luckytntmod:textures/technoblade_pig.png");
        
        public TestRenderer(EntityRendererManager renderManagerIn) {
            // Each renderer instance gets its own model object.
            super(renderManagerIn, new TechnobladeModel<>(), 0.7f);
        }

        @Override
        public ResourceLocation func_110775_a(TechnobladePigEntity.CustomEntity entity) {
            // Every pig gets the same texture, whatever its state.
            return PIG_TEXTURES;
        }
    }
}

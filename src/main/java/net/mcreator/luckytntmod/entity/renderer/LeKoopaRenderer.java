/*
 * Registers a client renderer that draws the LeKoopa entity as a player-shaped biped with a fixed
 * skin texture and an armour layer for any armour it wears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.entity.LeKoopaEntity;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class LeKoopaRenderer {
	
	public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(LeKoopaEntity.entity, renderManager -> {
                // The anonymous subclass overrides only the texture lookup; 0.5 is the shadow
                // radius passed to BipedRenderer.
                BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0), (float) 0.5

                ) {
				    @Override
					public ResourceLocation func_110775_a(Entity entity) {
						// A new ResourceLocation pointing at the mod's lekoopa skin is built on
						// every texture lookup.
						return new ResourceLocation("luckytntmod:textures/lekoopa_skin.png");
					}
                };
                // The armour layer gets two models inflated by 0.5 and by 1, so inner and outer
                // armour pieces draw just outside the body.
                customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5F), new BipedModel(1)));
                return customRender;
            });
		}
	}
}

/*
 * Registers, on the client, a humanoid BipedRenderer for EvilLeKoopaEntity.entity, drawn with a
 * fixed skin texture. It also adds an armor layer so equipped armor is drawn over the body. Both
 * happen in the nested handler when ModelRegistryEvent fires.
 */
package net.mcreator.luckytntmod.entity.renderer;

import net.mcreator.luckytntmod.entity.EvilLeKoopaEntity;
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
public class EvilLeKoopaRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(EvilLeKoopaEntity.entity, renderManager -> {
				// The anonymous subclass only overrides the texture lookup. 0.5F is the shadow
				// size passed to BipedRenderer.
				BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0), 0.5F) {
					public ResourceLocation func_110775_a(Entity entity) {
						// Builds a new ResourceLocation on every call, and every entity of this
						// type gets the same skin.
						return new ResourceLocation("luckytntmod:textures/evil_lekoopa_skin.png");
					}
				};
				// The armor layer gets two biped models inflated by 0.5F and 1, so the two armor
				// models sit at different distances outside the body.
				customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5F), new BipedModel(1)));
				return customRender;
			});
		}
	}
}

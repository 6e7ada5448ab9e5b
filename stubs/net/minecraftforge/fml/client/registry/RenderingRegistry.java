// Part of the Minecraft/Forge stand-in: entity type -> renderer factory, used by EntityRendererManager.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityType,
            IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityType, renderFactory);
    }

    // Stand-in: the renderer built by the factory registered for this type, or null.
    public static EntityRenderer<?> createRenderer(EntityType<?> entityType, EntityRendererManager manager) {
        IRenderFactory<?> factory = FACTORIES.get(entityType);
        return factory == null ? null : factory.createRenderFor(manager);
    }
}

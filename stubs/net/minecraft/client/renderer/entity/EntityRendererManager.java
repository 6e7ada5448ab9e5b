// Part of the Minecraft/Forge stand-in: builds one renderer per entity type from RenderingRegistry and renders entities (recorded).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final List<Entity> rendered = new ArrayList<>(); // every entity passed to func_229084_a_, in order
    public final List<Preview> previews = new ArrayList<>(); // entities drawn into a GUI (InventoryScreen)

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) { // getRenderer; null if none registered
        EntityType<?> type = entity.func_200600_R();
        EntityRenderer<?> renderer = renderers.get(type);
        if (renderer == null) {
            renderer = RenderingRegistry.createRenderer(type, this);
            if (renderer != null)
                renderers.put(type, renderer);
        }
        return (EntityRenderer<? super T>) renderer;
    }

    // renderEntityStatic: the entity's renderer draws at (x, y, z) relative to the pose
    public <E extends Entity> void func_229084_a_(E entity, double x, double y, double z, float rotationYaw, float partialTicks,
            MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        rendered.add(entity);
        EntityRenderer<? super E> renderer = func_78713_a(entity);
        if (renderer == null)
            return;
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(x, y, z);
        renderer.func_225623_a_(entity, rotationYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    // Stand-in shortcut: render an entity at the pose origin with its own yaw.
    public void render(Entity entity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        func_229084_a_(entity, 0, 0, 0, entity.field_70177_z, partialTicks, matrixStack, buffer, packedLight);
    }

    public static class Preview {
        public final Entity entity;
        public final int x, y, scale;
        public final float mouseX, mouseY;
        public final IRenderTypeBuffer.Impl drawn;

        public Preview(Entity entity, int x, int y, int scale, float mouseX, float mouseY, IRenderTypeBuffer.Impl drawn) {
            this.entity = entity;
            this.x = x;
            this.y = y;
            this.scale = scale;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.drawn = drawn;
        }
    }
}

// Part of the Minecraft/Forge stand-in: a renderer that owns a model (what layers draw on).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public interface IEntityRenderer<T extends Entity, M extends EntityModel<T>> {
    ResourceLocation func_110775_a(T entity); // getEntityTexture
}

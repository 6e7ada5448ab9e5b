// Part of the Minecraft/Forge stand-in: renderer of primed TNT (the mod overrides render in every subclass).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.ResourceLocation;

public class TNTRenderer extends EntityRenderer<TNTEntity> {
    public TNTRenderer(EntityRendererManager renderManager) {
        super(renderManager);
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(TNTEntity entity) {
        return AtlasTexture.field_110575_b;
    }
}

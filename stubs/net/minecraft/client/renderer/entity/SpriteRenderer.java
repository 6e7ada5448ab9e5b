// Part of the Minecraft/Forge stand-in: draws an entity as its item (thrown dynamite), recorded as kind "item".
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.util.ResourceLocation;

public class SpriteRenderer<T extends Entity & IRendersAsItem> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    private final float scale;
    private final boolean fullBright;

    public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer, float scale, boolean fullBright) {
        super(renderManager);
        this.itemRenderer = itemRenderer;
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer) {
        this(renderManager, itemRenderer, 1.0F, false);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
            int packedLight) {
        matrixStack.func_227860_a_();
        // Unlike the game, the sprite is neither turned to face the camera nor hidden during its
        // first two ticks near the viewer.
        matrixStack.func_227862_a_(scale, scale, scale);
        itemRenderer.renderItem(entity.func_184543_l(), matrixStack, buffer, fullBright ? 15728880 : packedLight);
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return AtlasTexture.field_110575_b;
    }
}

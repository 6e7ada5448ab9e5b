// Part of the Minecraft/Forge stand-in: draws a living entity's model and layers (recorded), then the name plate.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {
    protected M field_77045_g; // entityModel
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>(); // layerRenderers

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) { // addLayer
        return field_177097_h.add(layer);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
            int packedLight) {
        matrixStack.func_227860_a_();
        // The game turns by the interpolated body yaw, not entityYaw, and posts RenderLivingEvent
        // Pre and Post; this stub does neither.
        matrixStack.rotate(0, 1, 0, (float) Math.toRadians(180.0F - entityYaw));
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
        // Unlike the game, limb and head angles are always zero and no red hurt tint is ever
        // applied.
        field_77045_g.func_225597_a_(entity, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F);
        field_77045_g.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228638_b_(func_110775_a(entity))), packedLight,
                OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (LayerRenderer<T, M> layer : field_177097_h)
            layer.func_225628_a_(matrixStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, partialTicks, 0.0F, 0.0F);
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
}

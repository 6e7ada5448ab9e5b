// Part of the Minecraft/Forge stand-in: base of entity renderers; the base render only handles the name plate.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderer<T extends Entity> {
    private static final ResourceLocation FONT = new ResourceLocation("textures/font/ascii.png");
    protected float field_76989_e; // shadowSize

    /**
     * The manager is ignored here; the game's renderer keeps it in its renderManager field.
     */
    protected EntityRenderer(EntityRendererManager renderManager) {
    }

    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
            int packedLight) { // render
        RenderNameplateEvent event = new RenderNameplateEvent(entity, entity.func_145748_c_(), this, matrixStack, buffer,
                packedLight, partialTicks);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.DENY && (event.getResult() == Event.Result.ALLOW || func_177070_b(entity)))
            func_225629_a_(entity, event.getContent(), matrixStack, buffer, packedLight);
    }

    public abstract ResourceLocation func_110775_a(T entity); // getEntityTexture

    protected boolean func_177070_b(T entity) { // canRenderName
        return entity.func_174833_aM() && entity.func_145818_k_();
    }

    // renderName: recorded as kind "name" half a block above the entity's top
    protected void func_225629_a_(T entity, ITextComponent displayName, MatrixStack matrixStack, IRenderTypeBuffer buffer,
            int packedLight) {
        matrixStack.func_227860_a_();
        // Unlike the game, there is no 64-block distance check and no turn to face the camera, and
        // the plate is recorded rather than drawn as text.
        matrixStack.func_227861_a_(0.0D, entity.func_213302_cg() + 0.5F, 0.0D);
        matrixStack.func_227862_a_(-0.025F, -0.025F, 0.025F);
        buffer.getBuffer(RenderType.func_228638_b_(FONT)).record("name", displayName, matrixStack, packedLight,
                OverlayTexture.field_229196_a_);
        matrixStack.func_227865_b_();
    }
}

// Part of the Minecraft/Forge stand-in: posted before an entity's name plate is drawn; its result can force or hide it.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Event;

public class RenderNameplateEvent extends Event {
    private final ITextComponent content;

    public RenderNameplateEvent(Entity entity, ITextComponent content, EntityRenderer<?> entityRenderer, MatrixStack matrixStack,
            IRenderTypeBuffer renderTypeBuffer, int packedLight, float partialTicks) {
        this.content = content;
    }

    public ITextComponent getContent() {
        return content;
    }
}

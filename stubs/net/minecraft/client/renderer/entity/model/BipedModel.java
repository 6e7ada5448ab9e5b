// Part of the Minecraft/Forge stand-in: the humanoid model (head, hat, body, two arms, two legs).
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    private final List<ModelRenderer> parts = new ArrayList<>();
    private final ModelRenderer head;
    private final ModelRenderer hat;

    public BipedModel(float modelSize) {
        field_78090_t = 64;
        field_78089_u = 32;
        head = part(0, 0, 0, 0, 0, -4, -8, -4, 8, 8, 8, modelSize, false);
        hat = part(32, 0, 0, 0, 0, -4, -8, -4, 8, 8, 8, modelSize + 0.5F, false);
        part(16, 16, 0, 0, 0, -4, 0, -2, 8, 12, 4, modelSize, false); // body
        part(40, 16, -5, 2, 0, -3, -2, -2, 4, 12, 4, modelSize, false); // right arm
        part(40, 16, 5, 2, 0, -1, -2, -2, 4, 12, 4, modelSize, true); // left arm
        part(0, 16, -1.9F, 12, 0, -2, 0, -2, 4, 12, 4, modelSize, false); // right leg
        part(0, 16, 1.9F, 12, 0, -2, 0, -2, 4, 12, 4, modelSize, true); // left leg
    }

    private ModelRenderer part(int u, int v, float px, float py, float pz, float x, float y, float z, float w, float h, float d,
            float delta, boolean mirror) {
        ModelRenderer r = new ModelRenderer(this);
        r.func_78793_a(px, py, pz);
        r.func_78784_a(u, v).func_228303_a_(x, y, z, w, h, d, delta, mirror);
        parts.add(r);
        return r;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head and hat turn here; the game's setRotationAngles also swings arms and legs
        // and poses sneaking, riding and held items.
        head.field_78796_g = hat.field_78796_g = (float) Math.toRadians(netHeadYaw);
        head.field_78795_f = hat.field_78795_f = (float) Math.toRadians(headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
            float green, float blue, float alpha) {
        // The colour arguments are ignored; the game passes them on to every part.
        for (ModelRenderer r : parts)
            r.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
    }
}

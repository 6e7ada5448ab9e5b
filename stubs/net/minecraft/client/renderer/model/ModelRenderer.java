// Part of the Minecraft/Forge stand-in: a model part (boxes + children around a pivot); rendering records each box.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
    private final int textureWidth;
    private final int textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float field_78800_c, field_78797_d, field_78798_e; // rotationPointX/Y/Z, in pixels
    public float field_78795_f, field_78796_g, field_78808_h; // rotateAngleX/Y/Z, in radians
    public boolean field_78806_j = true; // showModel
    public final List<ModelBox> boxes = new ArrayList<>();
    public final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(Model model) {
        this.textureWidth = model.field_78090_t;
        this.textureHeight = model.field_78089_u;
    }

    public ModelRenderer func_78784_a(int u, int v) { // setTextureOffset
        textureOffsetX = u;
        textureOffsetY = v;
        return this;
    }

    public ModelRenderer func_228303_a_(float x, float y, float z, float w, float h, float d, float delta, boolean mirror) { // addBox
        boxes.add(new ModelBox(textureOffsetX, textureOffsetY, x, y, z, w, h, d, delta, mirror, textureWidth, textureHeight));
        return this;
    }

    public void func_78792_a(ModelRenderer child) { // addChild
        children.add(child);
    }

    public void func_78793_a(float x, float y, float z) { // setRotationPoint
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    // render: each box is recorded as kind "box" (coordinates in pixels, 1/16 block, under the recorded pose)
    public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay) {
        if (!field_78806_j || boxes.isEmpty() && children.isEmpty())
            return;
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
        if (field_78808_h != 0.0F)
            matrixStack.rotate(0, 0, 1, field_78808_h);
        if (field_78796_g != 0.0F)
            matrixStack.rotate(0, 1, 0, field_78796_g);
        if (field_78795_f != 0.0F)
            matrixStack.rotate(1, 0, 0, field_78795_f);
        // Each box becomes one record under the current pose, where the game emits the box's six
        // textured faces as vertices.
        for (ModelBox box : boxes)
            buffer.record("box", box, matrixStack, packedLight, packedOverlay);
        for (ModelRenderer child : children)
            child.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        matrixStack.func_227865_b_();
    }

    public static class ModelBox {
        public final float posX1, posY1, posZ1, posX2, posY2, posZ2;
        public final int u, v, textureWidth, textureHeight;
        public final boolean mirror;

        public ModelBox(int u, int v, float x, float y, float z, float w, float h, float d, float delta, boolean mirror,
                int textureWidth, int textureHeight) {
            this.u = u;
            this.v = v;
            // Unlike the game's ModelBox, whose pos fields keep the unexpanded box, these include
            // delta: the hat's x (-4, width 8, delta 0.5 at modelSize 0) runs from -4.5 to 4.5.
            this.posX1 = x - delta;
            this.posY1 = y - delta;
            this.posZ1 = z - delta;
            this.posX2 = x + w + delta;
            this.posY2 = y + h + delta;
            this.posZ2 = z + d + delta;
            this.mirror = mirror;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
        }

        @Override
        public String toString() {
            return "box(" + posX1 + "," + posY1 + "," + posZ1 + " .. " + posX2 + "," + posY2 + "," + posZ2 + ")";
        }
    }
}

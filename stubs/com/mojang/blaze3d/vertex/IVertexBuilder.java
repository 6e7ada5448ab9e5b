// Part of the Minecraft/Forge stand-in: where drawn geometry goes; here it records what was drawn instead of vertices.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface IVertexBuilder {
    // Stand-in: one drawn thing ("box", "block", "item", "name") placed by the pose's current matrix.
    void record(String kind, Object what, MatrixStack pose, int light, int overlay);
}

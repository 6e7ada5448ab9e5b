// Part of the Minecraft/Forge stand-in: the global render state (colour, blending, the legacy GUI offset), recorded only.
package com.mojang.blaze3d.systems;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class RenderSystem {
    public static final List<String> log = new ArrayList<>(); // state changes in call order
    private static final float[] color = { 1, 1, 1, 1 };
    private static final Deque<float[]> offsets = new ArrayDeque<>(); // legacy model-view: translations only
    private static float[] offset = new float[3];

    public static void color4f(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
        log.add("color " + r + " " + g + " " + b + " " + a);
    }

    /**
     * Only logs the call; the real RenderSystem enables GL blending, which this stub never
     * changes.
     */
    public static void enableBlend() {
        log.add("enableBlend");
    }

    public static void disableBlend() {
        log.add("disableBlend");
    }

    public static void defaultBlendFunc() {
        log.add("defaultBlendFunc");
    }

    public static void pushMatrix() {
        offsets.push(offset.clone());
    }

    public static void popMatrix() {
        offset = offsets.pop();
    }

    public static void translatef(float x, float y, float z) {
        offset[0] += x;
        offset[1] += y;
        offset[2] += z;
    }

    public static float[] getOffset() {
        return offset.clone();
    }
}

// Part of the Minecraft/Forge stand-in: a stack of 4x4 pose matrices that also logs every transform.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<float[]> stack = new ArrayDeque<>(); // row-major 4x4, top = current pose
    public final List<String> log = new ArrayList<>(); // "push", "translate x y z", "scale x y z", "rotate x y z w", "pop"

    public MatrixStack() {
        stack.push(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
    }

    public void func_227860_a_() { // push
        stack.push(stack.peek().clone());
        log.add("push");
    }

    public void func_227865_b_() { // pop
        if (stack.size() <= 1)
            throw new IllegalStateException("MatrixStack popped more often than pushed");
        stack.pop();
        log.add("pop");
    }

    public void func_227861_a_(double x, double y, double z) { // translate
        float fx = (float) x, fy = (float) y, fz = (float) z;
        mul(new float[] { 1, 0, 0, fx, 0, 1, 0, fy, 0, 0, 1, fz, 0, 0, 0, 1 });
        log.add("translate " + fx + " " + fy + " " + fz);
    }

    public void func_227862_a_(float x, float y, float z) { // scale
        mul(new float[] { x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1 });
        log.add("scale " + x + " " + y + " " + z);
    }

    public void func_227863_a_(Quaternion q) { // rotate
        rotateQuat(q.func_195889_a(), q.func_195891_b(), q.func_195893_c(), q.func_195894_d());
    }

    // Stand-in helper for model parts: rotation by an angle in radians about a unit axis.
    public void rotate(float ax, float ay, float az, float radians) {
        float s = (float) Math.sin(radians / 2.0F);
        rotateQuat(ax * s, ay * s, az * s, (float) Math.cos(radians / 2.0F));
    }

    private void rotateQuat(float x, float y, float z, float w) {
        mul(new float[] {
                1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
                2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
                2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0,
                0, 0, 0, 1 });
        log.add("rotate " + x + " " + y + " " + z + " " + w);
    }

    private void mul(float[] t) {
        float[] m = stack.peek();
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                r[i * 4 + j] = m[i * 4] * t[j] + m[i * 4 + 1] * t[4 + j] + m[i * 4 + 2] * t[8 + j] + m[i * 4 + 3] * t[12 + j];
        System.arraycopy(r, 0, m, 0, 16);
    }

    // Stand-in readers: a copy of the current pose, and a point carried through it.
    public float[] pose() {
        return stack.peek().clone();
    }

    public double[] apply(double x, double y, double z) {
        float[] m = stack.peek();
        return new double[] { m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7],
                m[8] * x + m[9] * y + m[10] * z + m[11] };
    }

    public int depth() {
        return stack.size() - 1;
    }
}

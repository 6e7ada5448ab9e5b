// Part of the Minecraft/Forge stand-in: NBT tag id 5 (float).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.util.math.MathHelper;

public class FloatNBT extends NumberNBT {
    private final float data;

    private FloatNBT(float data) {
        this.data = data;
    }

    public static FloatNBT func_229689_a_(float value) { // valueOf
        return new FloatNBT(value);
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeFloat(data);
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public FloatNBT func_74737_b() {
        return this;
    }

    @Override
    public long func_150291_c() {
        return (long) Math.floor(data);
    }

    @Override
    public int func_150287_d() {
        return (int) MathHelper.func_76141_d(data);
    }

    @Override
    public short func_150289_e() {
        return (short) (MathHelper.func_76141_d(data) & 0xFFFF);
    }

    @Override
    public byte func_150290_f() {
        return (byte) (MathHelper.func_76141_d(data) & 0xFF);
    }

    @Override
    public double func_150286_g() {
        return data;
    }

    @Override
    public float func_150288_h() {
        return (float) data;
    }

    @Override
    public Number func_209908_j() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof FloatNBT && ((FloatNBT) o).data == data;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "f";
    }
}

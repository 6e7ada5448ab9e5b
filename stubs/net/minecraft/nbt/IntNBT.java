// Part of the Minecraft/Forge stand-in: NBT tag id 3 (int).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
    private final int data;

    private IntNBT(int data) {
        this.data = data;
    }

    public static IntNBT func_229692_a_(int value) { // valueOf
        return new IntNBT(value);
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data);
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public IntNBT func_74737_b() {
        return this;
    }

    @Override
    public long func_150291_c() {
        return (long) data;
    }

    @Override
    public int func_150287_d() {
        return (int) data;
    }

    @Override
    public short func_150289_e() {
        return (short) (data & 0xFFFF);
    }

    @Override
    public byte func_150290_f() {
        return (byte) (data & 0xFF);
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
        return this == o || o instanceof IntNBT && ((IntNBT) o).data == data;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "";
    }
}

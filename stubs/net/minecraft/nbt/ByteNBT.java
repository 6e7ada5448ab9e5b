// Part of the Minecraft/Forge stand-in: NBT tag id 1 (byte).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
    private final byte data;

    private ByteNBT(byte data) {
        this.data = data;
    }

    public static ByteNBT func_229671_a_(byte value) { // valueOf
        return new ByteNBT(value);
    }

    public static ByteNBT func_229672_a_(boolean value) { // valueOf
        return new ByteNBT((byte) (value ? 1 : 0));
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(data);
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public ByteNBT func_74737_b() {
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
        return this == o || o instanceof ByteNBT && ((ByteNBT) o).data == data;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "b";
    }
}

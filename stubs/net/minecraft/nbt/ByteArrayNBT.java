// Part of the Minecraft/Forge stand-in: NBT tag id 7 (byte array).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayNBT implements INBT {
    private byte[] data;

    public ByteArrayNBT(byte[] data) {
        this.data = data;
    }

    public byte[] func_150292_c() {
        return data;
    }

    public int size() {
        return data.length;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (byte v : data)
            output.writeByte(v);
    }

    @Override
    public byte func_74732_a() {
        return 7;
    }

    @Override
    public ByteArrayNBT func_74737_b() {
        return new ByteArrayNBT(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ByteArrayNBT && Arrays.equals(data, ((ByteArrayNBT) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++)
            sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}

// Part of the Minecraft/Forge stand-in: NBT tag id 12 (long array).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayNBT implements INBT {
    private long[] data;

    public LongArrayNBT(long[] data) {
        this.data = data;
    }

    public long[] func_197652_h() {
        return data;
    }

    public int size() {
        return data.length;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (long v : data)
            output.writeLong(v);
    }

    @Override
    public byte func_74732_a() {
        return 12;
    }

    @Override
    public LongArrayNBT func_74737_b() {
        return new LongArrayNBT(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof LongArrayNBT && Arrays.equals(data, ((LongArrayNBT) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++)
            sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}

// Part of the Minecraft/Forge stand-in: NBT tag id 11 (int array).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayNBT implements INBT {
    private int[] data;

    public IntArrayNBT(int[] data) {
        this.data = data;
    }

    public int[] func_150302_c() {
        return data;
    }

    public int size() {
        return data.length;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (int v : data)
            output.writeInt(v);
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    @Override
    public IntArrayNBT func_74737_b() {
        return new IntArrayNBT(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof IntArrayNBT && Arrays.equals(data, ((IntArrayNBT) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++)
            sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}

// Part of the Minecraft/Forge stand-in: shared body of the byte/int/long array tags (ids 7, 11, 12).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;

abstract class ArrayNBT implements INBT {
    final Object data; // byte[], int[] or long[]
    private final byte id;

    ArrayNBT(Object data, int id) {
        this.data = data;
        this.id = (byte) id;
    }

    static ArrayNBT of(Object a) {
        return a instanceof byte[] ? new ByteArrayNBT((byte[]) a) : a instanceof int[] ? new IntArrayNBT((int[]) a) : new LongArrayNBT((long[]) a);
    }

    /**
     * Unlike vanilla, no size tracker caps the read, so any length that is read gets allocated.
     */
    static ArrayNBT read(byte id, DataInput in) throws IOException { // length, then the elements
        Object a = Array.newInstance(id == 7 ? byte.class : id == 11 ? int.class : long.class, in.readInt());
        for (int i = 0; i < Array.getLength(a); i++)
            Array.set(a, i, id == 7 ? (Object) in.readByte() : id == 11 ? (Object) in.readInt() : (Object) in.readLong());
        return of(a);
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(size());
        for (int i = 0; i < size(); i++) {
            long v = Array.getLong(data, i);
            if (id == 7) output.writeByte((int) v);
            else if (id == 11) output.writeInt((int) v);
            else output.writeLong(v);
        }
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    public int size() {
        return Array.getLength(data);
    }

    @Override
    public INBT func_74737_b() {
        Object c = Array.newInstance(data.getClass().getComponentType(), size());
        System.arraycopy(data, 0, c, 0, size());
        return of(c);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ArrayNBT && Objects.deepEquals(data, ((ArrayNBT) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] { data });
    }

    @Override
    public String toString() {
        // Unlike vanilla, byte and long elements get no B or L suffix here.
        StringBuilder sb = new StringBuilder("[").append(id == 7 ? 'B' : id == 11 ? 'I' : 'L').append(';');
        for (int i = 0; i < size(); i++)
            sb.append(i == 0 ? "" : ",").append(Array.get(data, i));
        return sb.append(']').toString();
    }
}

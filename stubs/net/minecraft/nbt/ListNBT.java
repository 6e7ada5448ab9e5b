// Part of the Minecraft/Forge stand-in: NBT tag id 9 (list of tags of one type).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Here add, set and remove fall to AbstractList and throw UnsupportedOperationException, while
 * Minecraft's ListNBT supports them.
 */
public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tagList;
    private final byte tagType;

    public ListNBT() {
        this(new ArrayList<INBT>(), (byte) 0);
    }

    ListNBT(List<INBT> list, byte type) {
        this.tagList = list;
        this.tagType = type;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        byte type = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
        output.writeByte(type);
        output.writeInt(tagList.size());
        for (INBT t : tagList)
            t.func_74734_a(output);
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    public int func_230528_d__() { // getTagType
        return tagType;
    }

    @Override
    public INBT get(int i) {
        return tagList.get(i);
    }

    @Override
    public int size() {
        return tagList.size();
    }

    public CompoundNBT func_150305_b(int i) { // getCompound
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 10) return (CompoundNBT) tagList.get(i);
        return new CompoundNBT();
    }

    public ListNBT func_202169_b(int i) { // getList
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 9) return (ListNBT) tagList.get(i);
        return new ListNBT();
    }

    /**
     * This getter and getDouble below accept any numeric element, while Minecraft returns 0 unless
     * the element is exactly an int or a double tag.
     */
    public int func_186858_c(int i) { // getInt
        if (i >= 0 && i < tagList.size() && tagList.get(i) instanceof NumberNBT) return ((NumberNBT) tagList.get(i)).func_150287_d();
        return 0;
    }

    public double func_150309_d(int i) { // getDouble
        if (i >= 0 && i < tagList.size() && tagList.get(i) instanceof NumberNBT) return ((NumberNBT) tagList.get(i)).func_150286_g();
        return 0.0D;
    }

    @Override
    public ListNBT func_74737_b() {
        List<INBT> copy = new ArrayList<INBT>(tagList.size());
        for (INBT t : tagList)
            copy.add(t.func_74737_b());
        return new ListNBT(copy, tagType);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ListNBT && tagList.equals(((ListNBT) o).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++)
            sb.append(i == 0 ? "" : ",").append(tagList.get(i));
        return sb.append(']').toString();
    }
}

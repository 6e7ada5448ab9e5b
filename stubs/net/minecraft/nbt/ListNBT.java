// Part of the Minecraft/Forge stand-in: NBT tag id 9 (list of tags of one type).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tagList;
    private byte tagType;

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

    private boolean accepts(INBT tag) {
        if (tag.func_74732_a() == 0) return false;
        if (tagType == 0) {
            tagType = tag.func_74732_a();
            return true;
        }
        return tagType == tag.func_74732_a();
    }

    @Override
    public INBT get(int i) {
        return tagList.get(i);
    }

    @Override
    public INBT set(int i, INBT tag) {
        if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + tagType);
        return tagList.set(i, tag);
    }

    @Override
    public void add(int i, INBT tag) {
        if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + tagType);
        tagList.add(i, tag);
    }

    @Override
    public INBT remove(int i) {
        INBT t = tagList.remove(i);
        if (tagList.isEmpty()) tagType = 0;
        return t;
    }

    @Override
    public int size() {
        return tagList.size();
    }

    @Override
    public void clear() {
        tagList.clear();
        tagType = 0;
    }

    public CompoundNBT func_150305_b(int i) { // getCompound
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 10) return (CompoundNBT) tagList.get(i);
        return new CompoundNBT();
    }

    public ListNBT func_202169_b(int i) { // getList
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 9) return (ListNBT) tagList.get(i);
        return new ListNBT();
    }

    public int func_186858_c(int i) { // getInt
        if (i >= 0 && i < tagList.size() && tagList.get(i) instanceof NumberNBT) return ((NumberNBT) tagList.get(i)).func_150287_d();
        return 0;
    }

    public int[] func_150306_c(int i) { // getIntArray
        if (i >= 0 && i < tagList.size() && tagList.get(i).func_74732_a() == 11) return ((IntArrayNBT) tagList.get(i)).func_150302_c();
        return new int[0];
    }

    public double func_150309_d(int i) { // getDouble
        if (i >= 0 && i < tagList.size() && tagList.get(i) instanceof NumberNBT) return ((NumberNBT) tagList.get(i)).func_150286_g();
        return 0.0D;
    }

    public float func_150308_e(int i) { // getFloat
        if (i >= 0 && i < tagList.size() && tagList.get(i) instanceof NumberNBT) return ((NumberNBT) tagList.get(i)).func_150288_h();
        return 0.0F;
    }

    public String func_150307_f(int i) { // getString
        if (i >= 0 && i < tagList.size()) return tagList.get(i).func_150285_a_();
        return "";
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

// Part of the Minecraft/Forge stand-in: NBT tag id 10 (named tags), with typed getters/putters.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tagMap;

    public CompoundNBT() {
        this(new HashMap<String, INBT>());
    }

    CompoundNBT(Map<String, INBT> map) {
        this.tagMap = map;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            INBT t = e.getValue();
            output.writeByte(t.func_74732_a());
            if (t.func_74732_a() != 0) {
                output.writeUTF(e.getKey());
                t.func_74734_a(output);
            }
        }
        output.writeByte(0);
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public Set<String> func_150296_c() { // keySet
        return tagMap.keySet();
    }

    public INBT func_218657_a(String key, INBT value) { // put
        if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return tagMap.put(key, value);
    }

    public void func_74768_a(String key, int value) { // putInt
        tagMap.put(key, IntNBT.func_229692_a_(value));
    }

    public void func_74772_a(String key, long value) { // putLong
        tagMap.put(key, LongNBT.func_229698_a_(value));
    }

    public void func_186854_a(String key, UUID value) { // putUniqueId (4-int array)
        long m = value.getMostSignificantBits(), l = value.getLeastSignificantBits();
        tagMap.put(key, new IntArrayNBT(new int[] { (int) (m >> 32), (int) m, (int) (l >> 32), (int) l }));
    }

    public UUID func_186857_a(String key) { // getUniqueId
        int[] a = func_74759_k(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean func_186855_b(String key) { // hasUniqueId
        INBT t = tagMap.get(key);
        return t != null && t.func_74732_a() == 11 && ((IntArrayNBT) t).size() == 4;
    }

    public void func_74776_a(String key, float value) { // putFloat
        tagMap.put(key, FloatNBT.func_229689_a_(value));
    }

    public void func_74777_a(String key, short value) { // putShort
        tagMap.put(key, ShortNBT.func_229701_a_(value));
    }

    public void func_74780_a(String key, double value) { // putDouble
        tagMap.put(key, DoubleNBT.func_229684_a_(value));
    }

    public void func_74778_a(String key, String value) { // putString
        tagMap.put(key, StringNBT.func_229705_a_(value));
    }

    public void func_74757_a(String key, boolean value) { // putBoolean
        tagMap.put(key, ByteNBT.func_229671_a_((byte) (value ? 1 : 0)));
    }

    public byte func_150299_b(String key) { // getTagId
        INBT t = tagMap.get(key);
        return t == null ? 0 : t.func_74732_a();
    }

    public boolean func_74764_b(String key) { // contains
        return tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) { // contains (99 = any number)
        int id = func_150299_b(key);
        if (id == type) return true;
        if (type != 99) return false;
        return id >= 1 && id <= 6;
    }

    private NumberNBT number(String key) {
        INBT t = tagMap.get(key);
        return t instanceof NumberNBT ? (NumberNBT) t : null;
    }

    public byte func_74771_c(String key) { // getByte
        NumberNBT n = number(key);
        return n == null ? 0 : n.func_150290_f();
    }

    public short func_74765_d(String key) { // getShort
        NumberNBT n = number(key);
        return n == null ? 0 : (short) n.func_150287_d();
    }

    public int func_74762_e(String key) { // getInt
        NumberNBT n = number(key);
        return n == null ? 0 : n.func_150287_d();
    }

    public long func_74763_f(String key) { // getLong
        NumberNBT n = number(key);
        return n == null ? 0L : n.func_150291_c();
    }

    public float func_74760_g(String key) { // getFloat
        NumberNBT n = number(key);
        return n == null ? 0.0F : n.func_150288_h();
    }

    public double func_74769_h(String key) { // getDouble
        NumberNBT n = number(key);
        return n == null ? 0.0D : n.func_150286_g();
    }

    public String func_74779_i(String key) { // getString
        return func_150297_b(key, 8) ? tagMap.get(key).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) { // getIntArray
        return func_150297_b(key, 11) ? ((IntArrayNBT) tagMap.get(key)).func_150302_c() : new int[0];
    }

    public CompoundNBT func_74775_l(String key) { // getCompound
        return func_150297_b(key, 10) ? (CompoundNBT) tagMap.get(key) : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) { // getList
        if (func_150297_b(key, 9)) {
            ListNBT l = (ListNBT) tagMap.get(key);
            if (l.isEmpty() || l.func_230528_d__() == type) return l;
        }
        return new ListNBT();
    }

    public boolean func_74767_n(String key) { // getBoolean
        return func_74771_c(key) != 0;
    }

    @Override
    public CompoundNBT func_74737_b() {
        Map<String, INBT> copy = new HashMap<String, INBT>();
        for (Map.Entry<String, INBT> e : tagMap.entrySet())
            copy.put(e.getKey(), e.getValue().func_74737_b());
        return new CompoundNBT(copy);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof CompoundNBT && tagMap.equals(((CompoundNBT) o).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            // Unlike vanilla, keys are never quoted or escaped, even ones with spaces or quotes.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}

// Part of the Minecraft/Forge stand-in: one combination of property values (base of BlockState), with get/with.
package net.minecraft.state;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

public abstract class StateHolder<O, S> {
    protected final O field_235892_c_; // owner (e.g. the Block)
    private final ImmutableMap<Property<?>, Comparable<?>> field_235893_d_; // values
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours; // filled by StateContainer

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.field_235892_c_ = owner;
        this.field_235893_d_ = values;
    }

    public boolean func_235901_b_(Property<?> property) { // hasProperty
        return field_235893_d_.containsKey(property);
    }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) { // get
        Comparable<?> v = field_235893_d_.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_235892_c_);
        return property.func_177699_b().cast(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) { // with
        Comparable<?> current = field_235893_d_.get(property);
        if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_235892_c_);
        if (current == value) return (S) this;
        S s = neighbours.get(property).get(value);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_235892_c_ + ", it is not an allowed value");
        return s;
    }

    // Links this state to the states differing in one property value (called once by StateContainer).
    public void func_235899_a_(Map<Map<Property<?>, Comparable<?>>, S> statesByValues) { // func_235899_a_ (fill neighbours)
        // Minecraft throws IllegalStateException when the table is already set and leaves the
        // current value out of each row. This stub rebuilds the table on every call and maps each
        // current value back to this state.
        Map<Property<?>, Map<Comparable<?>, S>> table = new HashMap<Property<?>, Map<Comparable<?>, S>>();
        for (Map.Entry<Property<?>, Comparable<?>> e : field_235893_d_.entrySet()) {
            Property<?> p = e.getKey();
            Map<Comparable<?>, S> row = new HashMap<Comparable<?>, S>();
            for (Comparable<?> v : p.func_177700_c()) {
                Map<Property<?>, Comparable<?>> key = new HashMap<Property<?>, Comparable<?>>(field_235893_d_);
                key.put(p, v);
                row.put(v, statesByValues.get(key));
            }
            table.put(p, row);
        }
        this.neighbours = table;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String toString() {
        StringBuilder sb = new StringBuilder().append(field_235892_c_);
        if (!field_235893_d_.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : field_235893_d_.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                Property p = e.getKey();
                sb.append(p.func_177701_a()).append('=').append(p.func_177702_a(e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }
}

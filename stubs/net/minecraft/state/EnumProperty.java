// Part of the Minecraft/Forge stand-in: enum-valued state property (values named by IStringSerializable).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
    private final ImmutableSet<T> allowedValues;
    private final Map<String, T> nameToValue = new HashMap<String, T>();

    protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
        super(name, clazz);
        this.allowedValues = ImmutableSet.copyOf(values);
        for (T t : values) {
            String n = t.func_176610_l();
            if (nameToValue.containsKey(n)) throw new IllegalArgumentException("Multiple values have the same name '" + n + "'");
            nameToValue.put(n, t);
        }
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz) { // create
        return func_177708_a(name, clazz, t -> true);
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) { // create
        List<T> list = new ArrayList<T>();
        for (T t : clazz.getEnumConstants())
            if (filter.test(t)) list.add(t);
        return new EnumProperty<T>(name, clazz, list);
    }

    @Override
    public Collection<T> func_177700_c() {
        return allowedValues;
    }

    @Override
    public String func_177702_a(T value) {
        return value.func_176610_l();
    }

    @Override
    public Optional<T> func_185929_b(String value) {
        return Optional.ofNullable(nameToValue.get(value));
    }
}

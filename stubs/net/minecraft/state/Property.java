// Part of the Minecraft/Forge stand-in: a named block-state property with a finite set of values.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.clazz = clazz;
        this.name = name;
    }

    public String func_177701_a() { // getName
        return name;
    }

    public Class<T> func_177699_b() { // getValueClass
        return clazz;
    }

    public abstract Collection<T> func_177700_c(); // getAllowedValues

    public abstract String func_177702_a(T value); // name of a value

    public abstract Optional<T> func_185929_b(String value); // parseValue

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", clazz=" + clazz + ", values=" + func_177700_c() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Property)) return false;
        Property<?> p = (Property<?>) o;
        return clazz.equals(p.clazz) && name.equals(p.name) && func_177700_c().equals(p.func_177700_c());
    }

    @Override
    public int hashCode() {
        return 31 * (31 * clazz.hashCode() + name.hashCode()) + func_177700_c().hashCode();
    }
}

// Part of the Minecraft/Forge stand-in: integer range state property (min..max inclusive).
package net.minecraft.state;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

public class IntegerProperty extends Property<Integer> {
    private final ImmutableSet<Integer> allowedValues;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
        if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        Set<Integer> set = new LinkedHashSet<Integer>();
        for (int i = min; i <= max; ++i)
            set.add(i);
        this.allowedValues = ImmutableSet.copyOf(set);
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) { // create
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> func_177700_c() {
        return allowedValues;
    }

    @Override
    public String func_177702_a(Integer value) {
        return value.toString();
    }

    @Override
    public Optional<Integer> func_185929_b(String value) {
        try {
            Integer i = Integer.valueOf(value);
            return allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>empty();
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}

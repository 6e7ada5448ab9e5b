// Part of the Minecraft/Forge stand-in: true/false state property.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

import com.google.common.collect.ImmutableSet;

public class BooleanProperty extends Property<Boolean> {
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty func_177716_a(String name) { // create
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> func_177700_c() {
        return allowedValues;
    }

    @Override
    public String func_177702_a(Boolean value) {
        return value.toString();
    }

    @Override
    public Optional<Boolean> func_185929_b(String value) {
        return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.<Boolean>empty();
    }
}

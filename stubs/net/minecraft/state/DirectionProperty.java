// Part of the Minecraft/Forge stand-in: Direction-valued state property.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    public static DirectionProperty func_177712_a(String name, Predicate<Direction> filter) { // create
        List<Direction> list = new ArrayList<Direction>();
        for (Direction d : Direction.values())
            if (filter.test(d)) list.add(d);
        return new DirectionProperty(name, list);
    }

    public static DirectionProperty func_196962_a(String name, Direction... values) { // create
        return new DirectionProperty(name, Arrays.asList(values));
    }
}

// Part of the Minecraft/Forge stand-in: all states of one owner (every combination of its properties).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;

public class StateContainer<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final ImmutableSortedMap<String, Property<?>> properties;
    private final ImmutableList<S> validStates;

    protected StateContainer(O owner, IFactory<O, S> factory, Map<String, Property<?>> propertiesByName) {
        this.owner = owner;
        this.properties = ImmutableSortedMap.copyOf(propertiesByName);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<Map<Property<?>, Comparable<?>>>();
        combos.add(new LinkedHashMap<Property<?>, Comparable<?>>());
        for (Property<?> p : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<Map<Property<?>, Comparable<?>>>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<Property<?>, Comparable<?>>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<Map<Property<?>, Comparable<?>>, S>();
        List<S> states = new ArrayList<S>();
        for (Map<Property<?>, Comparable<?>> c : combos) {
            S s = factory.create(owner, ImmutableMap.copyOf(c));
            byValues.put(c, s);
            states.add(s);
        }
        for (S s : states)
            s.func_235899_a_(byValues);
        this.validStates = ImmutableList.copyOf(states);
    }

    public S func_177621_b() { // getBaseState
        return validStates.get(0);
    }

    public Collection<Property<?>> func_177623_d() { // getProperties
        return properties.values();
    }

    public Property<?> func_185920_a(String name) { // getProperty
        return properties.get(name);
    }

    @Override
    public String toString() {
        return "StateContainer{owner=" + owner + ", properties=" + properties.keySet() + "}";
    }

    public interface IFactory<O, S> {
        S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<String, Property<?>>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected here. Minecraft also rejects property names and value
         * names that break its naming pattern, and properties with fewer than two values.
         */
        public Builder<O, S> func_206894_a(Property<?>... props) { // add
            for (Property<?> p : props) {
                if (properties.containsKey(p.func_177701_a())) throw new IllegalArgumentException(owner + " has duplicate property " + p.func_177701_a());
                properties.put(p.func_177701_a(), p);
            }
            return this;
        }

        /**
         * The defaultStateGetter argument is ignored here, while Minecraft passes it on to the
         * container it builds.
         */
        public StateContainer<O, S> func_235882_a_(Function<O, S> defaultStateGetter, IFactory<O, S> factory) { // create
            return new StateContainer<O, S>(owner, factory, properties);
        }
    }
}

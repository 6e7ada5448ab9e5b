// Part of the Minecraft/Forge stand-in: the base attribute values of an entity type, and its builder.
package net.minecraft.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> values;

    public AttributeModifierMap(Map<Attribute, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<Attribute, Double>(values));
    }

    /** The base values by attribute, in the order they were added. */
    public Map<Attribute, Double> values() {
        return values;
    }

    public static AttributeModifierMap.MutableAttribute func_233803_a_() { // createMutableAttribute
        return new MutableAttribute();
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new LinkedHashMap<Attribute, Double>();

        public AttributeModifierMap.MutableAttribute func_233814_a_(Attribute attribute) { // add with default
            values.put(attribute, attribute.func_111108_a());
            return this;
        }

        public AttributeModifierMap.MutableAttribute func_233815_a_(Attribute attribute, double value) { // createMutableAttribute
            values.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() { // create
            return new AttributeModifierMap(values);
        }
    }
}

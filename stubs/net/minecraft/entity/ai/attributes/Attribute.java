// Part of the Minecraft/Forge stand-in: an entity attribute (health, speed …) with its default value.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final double defaultValue;
    private final String attributeName;

    protected Attribute(String attributeName, double defaultValue) {
        this.attributeName = attributeName;
        this.defaultValue = defaultValue;
    }

    public double func_111108_a() { // getDefaultValue
        return defaultValue;
    }

    public double func_111109_a(double value) { // clampValue
        return value;
    }

    public String func_233754_c_() { // getAttributeName
        return attributeName;
    }
}

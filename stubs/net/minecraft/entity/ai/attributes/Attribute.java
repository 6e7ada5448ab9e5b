// Part of the Minecraft/Forge stand-in: an entity attribute (health, speed …) with its default value.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final double defaultValue;

    protected Attribute(String attributeName, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double func_111108_a() { // getDefaultValue
        return defaultValue;
    }

    public double func_111109_a(double value) { // clampValue
        return value;
    }
}

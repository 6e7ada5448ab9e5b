// Part of the Minecraft/Forge stand-in: one attribute's value on one living entity (no modifiers).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double func_111126_e() { // getValue
        return attribute.func_111109_a(baseValue);
    }
}

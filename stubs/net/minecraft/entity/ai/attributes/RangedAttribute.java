// Part of the Minecraft/Forge stand-in: an attribute whose value is kept between a minimum and a maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(String attributeName, double defaultValue, double minimumValue, double maximumValue) {
        super(attributeName, defaultValue);
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    @Override
    public double func_111109_a(double value) {
        return Double.isNaN(value) ? minimumValue : Math.max(minimumValue, Math.min(maximumValue, value));
    }
}

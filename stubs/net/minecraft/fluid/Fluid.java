// Part of the Minecraft/Forge stand-in: a fluid type (water, lava).
package net.minecraft.fluid;

public class Fluid {
    private final String name;

    protected Fluid(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Fluid{" + name + "}";
    }
}

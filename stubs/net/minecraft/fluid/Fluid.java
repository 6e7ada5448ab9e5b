// Part of the Minecraft/Forge stand-in: a fluid type (empty, water, lava).
package net.minecraft.fluid;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    protected Fluid(String name, boolean source) {
        this.name = name;
        this.defaultState = new FluidState(this, source ? 8 : 0, source);
    }

    public final FluidState func_207188_f() { // getDefaultState
        return defaultState;
    }

    public boolean func_204538_c() { // isEmpty
        return false;
    }

    @Override
    public String toString() {
        return "Fluid{" + name + "}";
    }
}

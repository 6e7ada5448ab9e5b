// Part of the Minecraft/Forge stand-in: the fluid part of a block state.
package net.minecraft.fluid;

public final class FluidState {
    private final Fluid fluid;
    private final int level;
    private final boolean source;

    FluidState(Fluid fluid, int level, boolean source) {
        this.fluid = fluid;
        this.level = level;
        this.source = source;
    }

    public Fluid func_206886_c() { // getFluid
        return fluid;
    }

    public boolean func_206888_e() { // isEmpty
        return fluid.func_204538_c();
    }

    public boolean func_206889_d() { // isSource
        return source;
    }

    public int func_206882_g() { // getLevel
        return level;
    }
}

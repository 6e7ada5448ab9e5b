// Part of the Minecraft/Forge stand-in: water and lava (source states only; fluids do not flow here).
package net.minecraft.fluid;

public class FlowingFluid extends Fluid {
    public FlowingFluid(String name) {
        super(name);
    }
}

// Part of the Minecraft/Forge stand-in: no fluid.
package net.minecraft.fluid;

public class EmptyFluid extends Fluid {
    public EmptyFluid() {
        super("minecraft:empty", false);
    }

    @Override
    public boolean func_204538_c() {
        return true;
    }
}

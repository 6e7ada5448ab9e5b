// Part of the Minecraft/Forge stand-in: the vanilla fluids.
package net.minecraft.fluid;

public class Fluids {
    public static final FlowingFluid field_204546_a = new FlowingFluid("minecraft:water"); // WATER
    public static final FlowingFluid field_204547_b = new FlowingFluid("minecraft:lava"); // LAVA
}

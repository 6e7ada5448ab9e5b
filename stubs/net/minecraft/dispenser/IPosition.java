// Part of the Minecraft/Forge stand-in: a point in the world (dispense positions).
package net.minecraft.dispenser;

public interface IPosition {
    double func_82615_a(); // getX

    double func_82617_b(); // getY

    double func_82616_c(); // getZ
}

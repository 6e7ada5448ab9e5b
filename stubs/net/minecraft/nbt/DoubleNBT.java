// Part of the Minecraft/Forge stand-in: NBT tag id 6 (double); all logic in NumberNBT.
package net.minecraft.nbt;

public class DoubleNBT extends NumberNBT {
    private DoubleNBT(double data) {
        super(data, 6);
    }

    public static DoubleNBT func_229684_a_(double value) { // valueOf
        return new DoubleNBT(value);
    }
}

// Part of the Minecraft/Forge stand-in: NBT tag id 3 (int); all logic in NumberNBT.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    private IntNBT(int data) {
        super(data, 3);
    }

    public static IntNBT func_229692_a_(int value) { // valueOf
        return new IntNBT(value);
    }
}

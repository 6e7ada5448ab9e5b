// Part of the Minecraft/Forge stand-in: NBT tag id 11 (int array, also UUIDs); shared logic in ArrayNBT.
package net.minecraft.nbt;

public class IntArrayNBT extends ArrayNBT {
    public IntArrayNBT(int[] data) {
        super(data, 11);
    }

    public int[] func_150302_c() { // getIntArray
        return (int[]) data;
    }
}

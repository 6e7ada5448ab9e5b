// Part of the Minecraft/Forge stand-in: NBT tag id 12 (long array); all logic in ArrayNBT.
package net.minecraft.nbt;

public class LongArrayNBT extends ArrayNBT {
    public LongArrayNBT(long[] data) {
        super(data, 12);
    }
}

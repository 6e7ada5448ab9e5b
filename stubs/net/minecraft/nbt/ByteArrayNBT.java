// Part of the Minecraft/Forge stand-in: NBT tag id 7 (byte array); all logic in ArrayNBT.
package net.minecraft.nbt;

public class ByteArrayNBT extends ArrayNBT {
    public ByteArrayNBT(byte[] data) {
        super(data, 7);
    }
}

// Part of the Minecraft/Forge stand-in: NBT tag id 1 (byte); all logic in NumberNBT.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private ByteNBT(byte data) {
        super(data, 1);
    }

    public static ByteNBT func_229671_a_(byte value) { // valueOf
        return new ByteNBT(value);
    }
}

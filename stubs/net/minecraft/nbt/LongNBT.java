// Part of the Minecraft/Forge stand-in: NBT tag id 4 (long); all logic in NumberNBT.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    private LongNBT(long data) {
        super(data, 4);
    }

    public static LongNBT func_229698_a_(long value) { // valueOf
        return new LongNBT(value);
    }
}

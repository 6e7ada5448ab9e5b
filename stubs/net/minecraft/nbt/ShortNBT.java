// Part of the Minecraft/Forge stand-in: NBT tag id 2 (short); all logic in NumberNBT.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    private ShortNBT(short data) {
        super(data, 2);
    }

    public static ShortNBT func_229701_a_(short value) { // valueOf
        return new ShortNBT(value);
    }
}

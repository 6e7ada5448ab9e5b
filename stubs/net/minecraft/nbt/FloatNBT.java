// Part of the Minecraft/Forge stand-in: NBT tag id 5 (float); all logic in NumberNBT.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    private FloatNBT(float data) {
        super(data, 5);
    }

    public static FloatNBT func_229689_a_(float value) { // valueOf
        return new FloatNBT(value);
    }
}

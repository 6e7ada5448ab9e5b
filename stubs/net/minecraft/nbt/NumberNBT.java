// Part of the Minecraft/Forge stand-in: base of the numeric NBT tags.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    protected NumberNBT() {
    }

    public abstract long func_150291_c(); // getLong

    public abstract int func_150287_d(); // getInt

    public abstract short func_150289_e(); // getShort

    public abstract byte func_150290_f(); // getByte

    public abstract double func_150286_g(); // getDouble

    public abstract float func_150288_h(); // getFloat

    public abstract Number func_209908_j(); // getAsNumber
}

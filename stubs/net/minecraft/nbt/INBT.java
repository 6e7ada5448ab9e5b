// Part of the Minecraft/Forge stand-in: one NBT tag (ids 0-12 of the binary format).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    void func_74734_a(DataOutput output) throws IOException; // write payload

    byte func_74732_a(); // getId

    INBT func_74737_b(); // copy

    default String func_150285_a_() { // getString
        return toString();
    }
}

// Part of the Minecraft/Forge stand-in: NBT tag id 8 (string, modified UTF-8).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    private final String data;

    private StringNBT(String data) {
        this.data = data;
    }

    public static StringNBT func_229705_a_(String value) { // valueOf
        return new StringNBT(value);
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeUTF(data);
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public StringNBT func_74737_b() {
        return this;
    }

    @Override
    public String func_150285_a_() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof StringNBT && ((StringNBT) o).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        // This always uses double quotes, while Minecraft uses single quotes when the first quote
        // character in the text is a double quote.
        return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

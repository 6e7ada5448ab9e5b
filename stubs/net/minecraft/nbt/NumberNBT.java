// Part of the Minecraft/Forge stand-in: base of the numeric NBT tags (ids 1-6), holding the shared logic.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.util.math.MathHelper;

public abstract class NumberNBT implements INBT {
    private static final String SUFFIX = " bs Lfd"; // toString suffix per tag id (space = none)
    private final Number data;
    private final byte id;

    NumberNBT(Number data, int id) {
        this.data = data;
        this.id = (byte) id;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        switch (id) {
            case 1: output.writeByte(data.byteValue()); break;
            case 2: output.writeShort(data.shortValue()); break;
            case 3: output.writeInt(data.intValue()); break;
            case 4: output.writeLong(data.longValue()); break;
            case 5: output.writeFloat(data.floatValue()); break;
            default: output.writeDouble(data.doubleValue());
        }
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public NumberNBT func_74737_b() { // immutable
        return this;
    }

    private boolean decimal() {
        return id >= 5;
    }

    public long func_150291_c() { // getLong (floor for float/double)
        return decimal() ? (long) Math.floor(data.doubleValue()) : data.longValue();
    }

    public int func_150287_d() { // getInt (floor for float/double)
        return decimal() ? MathHelper.func_76128_c(data.doubleValue()) : data.intValue();
    }

    public byte func_150290_f() { // getByte
        return (byte) func_150287_d();
    }

    public double func_150286_g() { // getDouble
        return data.doubleValue();
    }

    public float func_150288_h() { // getFloat
        return data.floatValue();
    }

    @Override
    public boolean equals(Object o) {
        // Boxed equals makes two NaN values equal and 0.0 unequal to -0.0, while Minecraft's float
        // and double tags compare with ==, which gives the reverse in both cases.
        return this == o || o instanceof NumberNBT && ((NumberNBT) o).id == id && ((NumberNBT) o).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return (data + SUFFIX.substring(id, id + 1)).trim();
    }
}

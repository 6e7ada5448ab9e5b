// Part of the Minecraft/Forge stand-in: packet data over a netty ByteBuf, with the game's extra encodings.
package net.minecraft.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public PacketBuffer writeInt(int v) {
        buf.writeInt(v);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public PacketBuffer writeDouble(double v) {
        buf.writeDouble(v);
        return this;
    }

    public double readDouble() {
        return buf.readDouble();
    }

    public PacketBuffer func_150787_b(int value) { // writeVarInt: 7 bits a byte, high bit = more
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    public int func_150792_a() { // readVarInt
        int value = 0;
        for (int shift = 0;; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /**
     * Nothing checks the length on write, while Minecraft's writeString throws once the UTF-8
     * bytes pass 32767.
     */
    public PacketBuffer func_180714_a(String s) { // writeString: varint byte length + UTF-8
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        func_150787_b(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String func_218666_n() { // readString
        return func_150789_c(32767);
    }

    public String func_150789_c(int maxLength) { // readString
        int len = func_150792_a();
        // These checks throw a plain RuntimeException here, while Minecraft throws netty's
        // DecoderException.
        if (len < 0 || len > maxLength * 4) throw new RuntimeException("String too long: " + len);
        byte[] bytes = new byte[len];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new RuntimeException("String too long: " + s.length());
        return s;
    }

    public PacketBuffer func_179255_a(BlockPos pos) { // writeBlockPos
        buf.writeLong(pos.func_218275_a());
        return this;
    }

    public BlockPos func_179259_c() { // readBlockPos
        return BlockPos.func_218283_e(buf.readLong());
    }

    public PacketBuffer func_150786_a(@Nullable CompoundNBT nbt) { // writeCompoundTag: 0 byte for null, else the tag
        if (nbt == null) {
            buf.writeByte(0);
            return this;
        }
        try {
            CompressedStreamTools.func_74800_a(nbt, new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    @Nullable
    public CompoundNBT func_150793_b() { // readCompoundTag
        int start = buf.readerIndex();
        if (buf.readByte() == 0) return null;
        buf.readerIndex(start);
        try {
            return CompressedStreamTools.func_74794_a(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

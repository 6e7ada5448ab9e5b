// Part of the Minecraft/Forge stand-in: binary NBT reader (gzip or plain) and writer (plain).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
    public static CompoundNBT func_74796_a(InputStream in) throws IOException { // readCompressed
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        return func_74794_a(data);
    }

    public static CompoundNBT func_74794_a(DataInput in) throws IOException { // read (root compound, uncompressed)
        byte id = in.readByte();
        // A leading 0 byte gives an empty compound here, while Minecraft reads it as the END tag
        // and throws IOException, since the root is not a compound.
        if (id == 0) return new CompoundNBT();
        in.readUTF();
        INBT tag = readTag(id, in, 0);
        if (!(tag instanceof CompoundNBT)) throw new IOException("Root tag must be a named compound tag");
        return (CompoundNBT) tag;
    }

    public static void func_74800_a(CompoundNBT tag, DataOutput out) throws IOException { // write (root compound, uncompressed)
        out.writeByte(tag.func_74732_a());
        out.writeUTF("");
        tag.func_74734_a(out);
    }

    private static INBT readTag(byte id, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        switch (id) {
            case 0: return EndNBT.field_241534_a_;
            case 1: return ByteNBT.func_229671_a_(in.readByte());
            case 2: return ShortNBT.func_229701_a_(in.readShort());
            case 3: return IntNBT.func_229692_a_(in.readInt());
            case 4: return LongNBT.func_229698_a_(in.readLong());
            case 5: return FloatNBT.func_229689_a_(in.readFloat());
            case 6: return DoubleNBT.func_229684_a_(in.readDouble());
            case 7: case 11: case 12: return ArrayNBT.read(id, in);
            case 8: return StringNBT.func_229705_a_(in.readUTF());
            case 9: {
                byte type = in.readByte();
                int n = in.readInt();
                if (type == 0 && n > 0) throw new IOException("Missing type on ListNBT");
                List<INBT> list = new ArrayList<INBT>(Math.min(n, 4096));
                for (int i = 0; i < n; i++)
                    list.add(readTag(type, in, depth + 1));
                return new ListNBT(list, type);
            }
            case 10: {
                Map<String, INBT> map = new HashMap<String, INBT>();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String key = in.readUTF();
                    map.put(key, readTag(t, in, depth + 1));
                }
                return new CompoundNBT(map);
            }
            default: throw new IOException("Unknown NBT tag type " + id);
        }
    }
}

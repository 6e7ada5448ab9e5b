// Part of the Minecraft/Forge stand-in: a world's saved data by name; saved to one CompoundNBT and loaded back lazily.
package net.minecraft.world.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;

public class DimensionSavedDataManager {
    private final Map<String, WorldSavedData> loaded = new LinkedHashMap<>();
    private CompoundNBT stored = new CompoundNBT(); // name -> saved NBT, read when first asked for

    public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) { // getOrCreate
        T data = func_215753_b(factory, name);
        if (data == null) {
            data = factory.get();
            func_215757_a(data);
        }
        return data;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215753_b(Supplier<T> factory, String name) { // get
        WorldSavedData data = loaded.get(name);
        if (data == null && stored.func_74764_b(name)) {
            data = factory.get();
            data.func_76184_a(stored.func_74775_l(name));
            loaded.put(name, data);
        }
        return (T) data;
    }

    public void func_215757_a(WorldSavedData data) { // set
        loaded.put(data.func_195925_e(), data);
    }

    // Every piece of data (loaded or still stored) as name -> NBT.
    public CompoundNBT saveAll() {
        CompoundNBT out = stored.func_74737_b();
        for (WorldSavedData data : loaded.values()) {
            out.func_218657_a(data.func_195925_e(), data.func_189551_b(new CompoundNBT()));
            data.func_76186_a(false);
        }
        return out;
    }

    // Replaces everything with the saved NBT; data is read again when next asked for.
    public void loadAll(CompoundNBT nbt) {
        loaded.clear();
        stored = nbt.func_74737_b();
    }
}

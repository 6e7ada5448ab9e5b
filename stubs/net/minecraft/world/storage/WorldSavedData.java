// Part of the Minecraft/Forge stand-in: a named piece of world data saved to NBT.
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

public abstract class WorldSavedData {
    private final String name;

    public WorldSavedData(String name) {
        this.name = name;
    }

    public abstract void func_76184_a(CompoundNBT nbt); // read

    public abstract CompoundNBT func_189551_b(CompoundNBT compound); // write

    public void func_76185_a() { // markDirty
        func_76186_a(true);
    }

    public void func_76186_a(boolean dirty) { // setDirty
    }

    public String func_195925_e() { // getName
        return name;
    }
}

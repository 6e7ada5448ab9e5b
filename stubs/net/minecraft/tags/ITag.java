// Part of the Minecraft/Forge stand-in: a set of registry entries (e.g. the blocks tagged minecraft:logs).
package net.minecraft.tags;

public interface ITag<T> {
    boolean func_230235_a_(T element); // contains
}

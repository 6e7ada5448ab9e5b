// Part of the Minecraft/Forge stand-in: a set of registry entries (e.g. the blocks tagged minecraft:logs).
package net.minecraft.tags;

import java.util.List;

public interface ITag<T> {
    boolean func_230235_a_(T element); // contains

    List<T> func_230236_b_(); // getAllElements
}

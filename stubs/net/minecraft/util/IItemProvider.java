// Part of the Minecraft/Forge stand-in: anything that stands for an item (items, blocks).
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item func_199767_j(); // asItem
}

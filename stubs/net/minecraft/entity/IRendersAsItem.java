// Part of the Minecraft/Forge stand-in: an entity drawn as an item.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public interface IRendersAsItem {
    ItemStack func_184543_l(); // getItem
}

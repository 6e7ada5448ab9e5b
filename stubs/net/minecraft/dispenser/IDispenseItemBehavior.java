// Part of the Minecraft/Forge stand-in: what a dispenser does with an item.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IDispenseItemBehavior {
    IDispenseItemBehavior field_223216_a_ = (source, stack) -> stack; // NOOP

    ItemStack func_82482_a(IBlockSource source, ItemStack stack); // dispense
}

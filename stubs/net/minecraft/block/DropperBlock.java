// Part of the Minecraft/Forge stand-in: the dropper (always drops the item).
package net.minecraft.block;

import net.minecraft.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.item.ItemStack;

public class DropperBlock extends DispenserBlock {
    private static final IDispenseItemBehavior DROP = new DefaultDispenseItemBehavior();

    public DropperBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    protected IDispenseItemBehavior func_149940_a(ItemStack stack) {
        return DROP;
    }
}

// Part of the Minecraft/Forge stand-in: a dispenser's 9-slot inventory.
package net.minecraft.tileentity;

import java.util.Random;

import net.minecraft.item.ItemStack;

public class DispenserTileEntity extends LockableLootTileEntity {
    private static final Random RNG = new Random();

    public DispenserTileEntity() {
        super(9);
    }

    public int func_195547_h() { // getDispenseSlot: a random non-empty slot, -1 if none
        int slot = -1;
        int seen = 1;
        for (int i = 0; i < items.length; i++) {
            if (!items[i].func_190926_b() && RNG.nextInt(seen++) == 0)
                slot = i;
        }
        return slot;
    }

    public int func_146019_a(ItemStack stack) { // addItemStack: first empty slot, -1 if full
        for (int i = 0; i < items.length; i++) {
            if (items[i].func_190926_b()) {
                func_70299_a(i, stack);
                return i;
            }
        }
        return -1;
    }
}

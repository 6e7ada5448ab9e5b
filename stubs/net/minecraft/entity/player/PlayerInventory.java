// Part of the Minecraft/Forge stand-in: a player's 36 main slots and off hand; the selected hotbar slot is the main hand.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Keeps no armor slots, unlike vanilla; adding a stack fills matching main slots in order, then
 * empty ones, and never merges into the off hand, which vanilla tries right after the selected
 * slot.
 */
public class PlayerInventory {
    public final List<ItemStack> field_70462_a = new ArrayList<ItemStack>(); // mainInventory
    public final List<ItemStack> field_184439_c = new ArrayList<ItemStack>(); // offHandInventory
    public int field_70461_c; // currentItem
    public final PlayerEntity field_70458_d; // player

    public PlayerInventory(PlayerEntity playerIn) {
        this.field_70458_d = playerIn;
        for (int i = 0; i < 36; i++)
            field_70462_a.add(ItemStack.field_190927_a);
        field_184439_c.add(ItemStack.field_190927_a);
    }

    public ItemStack func_70448_g() { // getCurrentItem
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** Merges into matching stacks, then fills empty slots; what does not fit stays in the given stack. */
    public boolean func_70441_a(ItemStack stack) { // addItemStackToInventory
        if (stack == null || stack.func_190926_b())
            return false;
        int before = stack.func_190916_E();
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack s = field_70462_a.get(i);
            if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && sameTag(s, stack)) {
                int move = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                if (move > 0) {
                    s.func_190917_f(move);
                    stack.func_190918_g(move);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                int move = Math.min(stack.func_190916_E(), stack.func_77976_d());
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(move);
                field_70462_a.set(i, put);
                stack.func_190918_g(move);
            }
        }
        return stack.func_190916_E() < before || stack.func_190926_b();
    }

    private static boolean sameTag(ItemStack a, ItemStack b) {
        return a.func_77978_p() == null ? b.func_77978_p() == null : a.func_77978_p().equals(b.func_77978_p());
    }
}

// Part of the Minecraft/Forge stand-in: an inventory tile entity that may carry a loot table id.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

public abstract class LockableLootTileEntity extends TileEntity {
    protected ResourceLocation field_184284_m; // lootTable (kept; loot is not rolled by the stand-in)
    protected long field_184285_n; // lootTableSeed
    protected final ItemStack[] items;

    protected LockableLootTileEntity(int size) {
        items = new ItemStack[size];
        for (int i = 0; i < size; i++)
            items[i] = ItemStack.field_190927_a;
    }

    public void func_189404_a(ResourceLocation lootTable, long seed) { // setLootTable
        this.field_184284_m = lootTable;
        this.field_184285_n = seed;
    }

    public ItemStack func_70301_a(int index) { // getStackInSlot
        return items[index];
    }

    public void func_70299_a(int index, ItemStack stack) { // setInventorySlotContents
        items[index] = stack == null ? ItemStack.field_190927_a : stack;
        func_70296_d();
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        if (nbt.func_150297_b("LootTable", 8)) {
            field_184284_m = new ResourceLocation(nbt.func_74779_i("LootTable"));
            field_184285_n = nbt.func_74763_f("LootTableSeed");
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // Item slots are neither written nor read here, whereas Minecraft's chests and dispensers
        // save their Items list when no loot table is set.
        super.func_189515_b(nbt);
        if (field_184284_m != null) {
            nbt.func_74778_a("LootTable", field_184284_m.toString());
            if (field_184285_n != 0L)
                nbt.func_74772_a("LootTableSeed", field_184285_n);
        }
        return nbt;
    }
}

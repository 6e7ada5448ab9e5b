// Part of the Minecraft/Forge stand-in: a count of one item with optional NBT.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null); // EMPTY
	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(IItemProvider item) {
		this(item, 1);
	}

	public ItemStack(IItemProvider item, int count) {
		this.item = item == null ? null : item.func_199767_j();
		this.count = count;
	}

	public boolean func_190926_b() { // isEmpty
		return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
	}

	public Item func_77973_b() { // getItem
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E() { // getCount
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) { // setCount
		if (this != field_190927_a)
			this.count = count;
	}

	public void func_190917_f(int n) { // grow
		func_190920_e(count + n);
	}

	/**
	 * Unlike vanilla, this stub only hands the context to the item: there is no adventure-mode
	 * placement check, no Forge placement hook and no use statistic.
	 */
	public net.minecraft.util.ActionResultType func_196084_a(ItemUseContext context) { // onItemUse
		return func_77973_b().func_195939_a(context);
	}

	public void func_190918_g(int n) { // shrink
		func_190917_f(-n);
	}

	public int func_77976_d() { // getMaxStackSize
		return func_77973_b().func_77639_j();
	}

	public CompoundNBT func_77978_p() { // getTag
		return tag;
	}

	public ItemStack func_77946_l() { // copy
		if (func_190926_b())
			return field_190927_a;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.func_74737_b();
		return copy;
	}

	@Override
	public String toString() {
		return func_190916_E() + " " + func_77973_b();
	}
}

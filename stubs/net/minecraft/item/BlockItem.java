// Part of the Minecraft/Forge stand-in: the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		field_179220_a.put(block, this);
	}

	@Override
	public net.minecraft.util.ActionResultType func_195939_a(ItemUseContext context) { // onItemUse
		return func_195942_a(new BlockItemUseContext(context));
	}

	// tryPlace: the block's placement state goes where the context says; survival players use up one item
	public net.minecraft.util.ActionResultType func_195942_a(BlockItemUseContext context) {
		net.minecraft.block.BlockState state = context.func_196011_b() ? block.func_196258_a(context) : null;
		if (state == null)
			return net.minecraft.util.ActionResultType.FAIL;
		context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
		if (context.func_195999_j() == null || !context.func_195999_j().func_184812_l_())
			context.func_195996_i().func_190918_g(1);
		return net.minecraft.util.ActionResultType.SUCCESS;
	}

	@Override
	public String toString() {
		return getRegistryName() != null || block.getRegistryName() == null ? super.toString() : block.getRegistryName().toString();
	}
}

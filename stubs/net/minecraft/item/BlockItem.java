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
	public String func_77658_a() { // getTranslationKey
		return "block." + keyOf(getRegistryName() != null ? getRegistryName() : block.getRegistryName());
	}

	@Override
	public String toString() {
		return getRegistryName() != null || block.getRegistryName() == null ? super.toString() : block.getRegistryName().toString();
	}
}

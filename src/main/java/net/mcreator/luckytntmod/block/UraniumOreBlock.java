/*
 * Registers a block named uranium_ore and a block item for it in OtherBlocksItemGroup.tab. The
 * block is built as an OreBlock rather than a plain Block, with the same material and the same two
 * 3f values as the gunpowder ore.
 */
package net.mcreator.luckytntmod.block;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.OreBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/** An ore block; the death ray may turn it into antimatter. */
@LuckytntmodModElements.ModElement.Tag
public class UraniumOreBlock extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:uranium_ore")
	public static final Block block = null;

	public UraniumOreBlock(LuckytntmodModElements instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new OreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3f, 3f))
				.setRegistryName("uranium_ore"));
		// block is read when this supplier runs, not when it is queued, so the field being null
		// while initElements runs does not matter. The item reuses the block's registry name,
		// uranium_ore.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
}

/*
 * Registers a block named gunpowder_ore and a block item for it in OtherBlocksItemGroup.tab.
 * During initElements it queues one supplier for each in the shared element lists.
 */
package net.mcreator.luckytntmod.block;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/** A plain ore block; its item is the icon of the other-blocks tab. */
@LuckytntmodModElements.ModElement.Tag
public class GunpowderOreBlock extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:gunpowder_ore")
	public static final Block block = null;

	public GunpowderOreBlock(LuckytntmodModElements instance) {
		super(instance, 6);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3f, 3f))
				.setRegistryName("gunpowder_ore"));
		// The lambda reads block only when the supplier runs, so the ObjectHolder field must
		// already be filled by then. The item takes the block's registry name, so both are called
		// gunpowder_ore.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
}

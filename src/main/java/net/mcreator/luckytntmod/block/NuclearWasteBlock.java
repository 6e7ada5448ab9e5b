package net.mcreator.luckytntmod.block;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * A thin layer the nuclear blasts leave on exposed surfaces. Like a snow layer it is not solid,
 * can be walked through and is replaced when something is placed there.
 */
@LuckytntmodModElements.ModElement.Tag
public class NuclearWasteBlock extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:nuclear_waste")
	public static final Block block = null;

	public NuclearWasteBlock(LuckytntmodModElements instance) {
		super(instance, 9);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151597_y).func_200942_a().func_226896_b_()
				.func_200948_a(0.1f, 0.1f).func_200947_a(SoundType.field_185855_h)).setRegistryName("nuclear_waste"));
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
}

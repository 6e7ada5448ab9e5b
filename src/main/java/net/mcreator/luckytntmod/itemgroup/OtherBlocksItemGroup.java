/*
 * Builds the "other_blocks" ItemGroup when initElements runs and stores it in the static tab
 * field. Its func_78016_d returns a fresh GunpowderOreBlock.block stack on each call, and
 * hasSearchBar reports false.
 */
package net.mcreator.luckytntmod.itemgroup;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.block.GunpowderOreBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@LuckytntmodModElements.ModElement.Tag
public class OtherBlocksItemGroup extends LuckytntmodModElements.ModElement {
	/**
	 * Stays null until initElements assigns it, so any code that reads tab earlier gets null.
	 */
	public static ItemGroup tab;
	public OtherBlocksItemGroup(LuckytntmodModElements instance) {
		super(instance, 5);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("other_blocks") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(GunpowderOreBlock.block);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}

/*
 * Builds the "god_tnt" ItemGroup when initElements runs and stores it in the static tab field. Its
 * func_78016_d returns a fresh the_revolution stack on each call, and hasSearchBar reports false.
 */
package net.mcreator.luckytntmod.itemgroup;

import Custom.blocks.BlockRegistry;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@LuckytntmodModElements.ModElement.Tag
public class GodTNTItemGroup extends LuckytntmodModElements.ModElement {
	/**
	 * Stays null until initElements assigns it, so any code that reads tab earlier gets null.
	 */
	public static ItemGroup tab;
	public GodTNTItemGroup(LuckytntmodModElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("god_tnt") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(BlockRegistry.the_revolution);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}

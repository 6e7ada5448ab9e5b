/*
 * Builds the "doomsday_tnt" ItemGroup when initElements runs and stores it in the static tab
 * field. Its func_78016_d returns a fresh chunk_tnt stack on each call, and hasSearchBar reports
 * false.
 */
package net.mcreator.luckytntmod.itemgroup;

import Custom.blocks.BlockRegistry;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@LuckytntmodModElements.ModElement.Tag
public class DoomsdayTNTItemGroup extends LuckytntmodModElements.ModElement {
	/**
	 * Stays null until initElements assigns it, so any code that reads tab earlier gets null.
	 */
	public static ItemGroup tab;
	public DoomsdayTNTItemGroup(LuckytntmodModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("doomsday_tnt") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(BlockRegistry.chunk_tnt);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}

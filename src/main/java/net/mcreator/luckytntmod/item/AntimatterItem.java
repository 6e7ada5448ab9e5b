/*
 * Registers the antimatter item: initElements queues a supplier for a plain Item in the
 * OtherBlocksItemGroup tab, with 64 passed to func_200917_a.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/** A plain item; the death ray sometimes gets it out of uranium ore. */
@LuckytntmodModElements.ModElement.Tag
public class AntimatterItem extends LuckytntmodModElements.ModElement {
	/**
	 * Forge fills this from the luckytntmod:antimatter registry entry, so it reads null until
	 * then.
	 */
	@ObjectHolder("luckytntmod:antimatter")
	public static final Item block = null;

	public AntimatterItem(LuckytntmodModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64)).setRegistryName("antimatter"));
	}
}

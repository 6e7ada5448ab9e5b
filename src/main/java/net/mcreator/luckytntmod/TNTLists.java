package net.mcreator.luckytntmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/** Every dynamite adds its item here; the lucky dynamite picks one at random. */
public class TNTLists {
	public static final List<Item> DYNAMITES = new ArrayList<>();
}

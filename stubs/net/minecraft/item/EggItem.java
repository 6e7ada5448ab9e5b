// Part of the Minecraft/Forge stand-in: the vanilla EggItem class (only checked with instanceof).
package net.minecraft.item;

public class EggItem extends Item {
	public EggItem(Item.Properties properties) {
		super(properties);
	}
}

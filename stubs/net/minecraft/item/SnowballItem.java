// Part of the Minecraft/Forge stand-in: the vanilla SnowballItem class (only checked with instanceof).
package net.minecraft.item;

public class SnowballItem extends Item {
	public SnowballItem(Item.Properties properties) {
		super(properties);
	}
}

// Part of the Minecraft/Forge stand-in: the vanilla FireworkRocketItem class (only checked with instanceof).
package net.minecraft.item;

public class FireworkRocketItem extends Item {
	public FireworkRocketItem(Item.Properties properties) {
		super(properties);
	}
}

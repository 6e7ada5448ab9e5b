// Part of the Minecraft/Forge stand-in: the vanilla FireChargeItem class (only checked with instanceof).
package net.minecraft.item;

public class FireChargeItem extends Item {
	public FireChargeItem(Item.Properties properties) {
		super(properties);
	}
}

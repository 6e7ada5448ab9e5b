// Part of the Minecraft/Forge stand-in: the vanilla ThrowablePotionItem class (only checked with instanceof).
package net.minecraft.item;

public class ThrowablePotionItem extends Item {
	public ThrowablePotionItem(Item.Properties properties) {
		super(properties);
	}
}

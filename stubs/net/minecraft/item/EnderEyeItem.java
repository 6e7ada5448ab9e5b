// Part of the Minecraft/Forge stand-in: the vanilla EnderEyeItem class (only checked with instanceof).
package net.minecraft.item;

public class EnderEyeItem extends Item {
	public EnderEyeItem(Item.Properties properties) {
		super(properties);
	}
}

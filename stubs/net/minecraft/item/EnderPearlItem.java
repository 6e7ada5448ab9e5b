// Part of the Minecraft/Forge stand-in: the vanilla EnderPearlItem class (only checked with instanceof).
package net.minecraft.item;

public class EnderPearlItem extends Item {
	public EnderPearlItem(Item.Properties properties) {
		super(properties);
	}
}

// Part of the Minecraft/Forge stand-in: the vanilla ExperienceBottleItem class (only checked with instanceof).
package net.minecraft.item;

public class ExperienceBottleItem extends Item {
	public ExperienceBottleItem(Item.Properties properties) {
		super(properties);
	}
}

// Part of the Minecraft/Forge stand-in: a boat item of one wood type.
package net.minecraft.item;

import net.minecraft.entity.item.BoatEntity;

public class BoatItem extends Item {
	private final BoatEntity.Type type;

	public BoatItem(BoatEntity.Type type, Item.Properties properties) {
		super(properties);
		this.type = type;
	}
}

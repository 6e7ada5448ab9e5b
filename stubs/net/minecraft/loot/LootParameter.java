// Part of the Minecraft/Forge stand-in: a typed key for a value in a loot context.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootParameter<T> {
	private final ResourceLocation id;

	public LootParameter(ResourceLocation id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "<parameter " + id + ">";
	}
}

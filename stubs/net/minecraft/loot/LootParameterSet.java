// Part of the Minecraft/Forge stand-in: a named kind of loot context (entity, chest, block ...).
package net.minecraft.loot;

public class LootParameterSet {
	private final String name;

	public LootParameterSet(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}

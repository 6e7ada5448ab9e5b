// Part of the Minecraft/Forge stand-in: the loot context kinds the mod names.
package net.minecraft.loot;

public class LootParameterSets {
	public static final LootParameterSet field_216263_d = new LootParameterSet("entity"); // ENTITY
}

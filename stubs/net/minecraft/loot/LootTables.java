// Part of the Minecraft/Forge stand-in: ids of the vanilla loot tables the mod names.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootTables {
	public static final ResourceLocation field_204114_p = new ResourceLocation("minecraft", "chests/underwater_ruin_big"); // CHESTS_UNDERWATER_RUIN_BIG?
}

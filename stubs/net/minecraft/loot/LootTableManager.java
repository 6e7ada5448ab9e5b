// Part of the Minecraft/Forge stand-in: the server's loot tables, a few plain ones chosen by id.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class LootTableManager {
	private static final Map<String, Item> ITEMS = new HashMap<>();
	private final Map<String, LootTable> tables = new HashMap<>();

	/**
	 * Unlike vanilla, which loads its tables from data packs, only these tables are known; they
	 * are fixed in code, with no looting bonus, cooking or conditional pools.
	 */
	public LootTableManager() {
		table("entities/pig").pool(1, 1, e("porkchop", 1, 3));
		table("entities/cow").pool(1, 1, e("beef", 1, 3)).pool(1, 1, e("leather", 0, 2));
		table("entities/chicken").pool(1, 1, e("chicken", 1, 1)).pool(1, 1, e("feather", 0, 2));
		table("entities/sheep").pool(1, 1, e("mutton", 1, 2));
		table("entities/zombie").pool(1, 1, e("rotten_flesh", 0, 2));
		table("entities/skeleton").pool(1, 1, e("bone", 0, 2)).pool(1, 1, e("arrow", 0, 2));
		table("entities/creeper").pool(1, 1, e("gunpowder", 0, 2));
		table("entities/spider").pool(1, 1, e("string", 0, 2));
		table("chests/underwater_ruin_big").pool(2, 8, e("coal", 1, 4), e("gold_nugget", 1, 3), e("emerald", 1, 1), e("wheat", 2, 3),
				e("golden_apple", 1, 1), e("book", 1, 1));
	}

	private LootTable table(String path) {
		LootTable t = new LootTable();
		tables.put("minecraft:" + path, t);
		return t;
	}

	// a plain vanilla item by name, made once
	private static LootTable.Entry e(String name, int min, int max) {
		Item item = ITEMS.get(name);
		if (item == null) {
			item = new Item(new Item.Properties());
			item.setRegistryName(new ResourceLocation("minecraft", name));
			ITEMS.put(name, item);
		}
		return new LootTable.Entry(item, min, max);
	}

	public LootTable func_186521_a(ResourceLocation id) { // getLootTableFromLocation, the empty table if unknown
		LootTable t = id == null ? null : tables.get(id.toString());
		return t != null ? t : LootTable.field_186464_a;
	}
}

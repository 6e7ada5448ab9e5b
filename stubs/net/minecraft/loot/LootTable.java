// Part of the Minecraft/Forge stand-in: a plain loot table (pools of item entries rolled at random).
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LootTable {
	public static final LootTable field_186464_a = new LootTable(); // EMPTY_LOOT_TABLE
	private final List<Pool> pools = new ArrayList<>();

	LootTable pool(int minRolls, int maxRolls, Entry... entries) {
		pools.add(new Pool(minRolls, maxRolls, Arrays.asList(entries)));
		return this;
	}

	// generate: each pool rolls between its min and max times, each roll takes one entry
	public List<ItemStack> func_216113_a(LootContext context) {
		Random rand = context.func_216032_b();
		List<ItemStack> out = new ArrayList<>();
		for (Pool pool : pools) {
			int rolls = between(rand, pool.minRolls, pool.maxRolls);
			for (int i = 0; i < rolls && !pool.entries.isEmpty(); i++) {
				Entry e = pool.entries.get(rand.nextInt(pool.entries.size()));
				int count = between(rand, e.min, e.max);
				if (count > 0)
					out.add(new ItemStack(e.item, count));
			}
		}
		return out;
	}

	private static int between(Random rand, int min, int max) {
		return max <= min ? min : min + rand.nextInt(max - min + 1);
	}

	static final class Entry {
		final Item item;
		final int min, max;

		Entry(Item item, int min, int max) {
			this.item = item;
			this.min = min;
			this.max = max;
		}
	}

	private static final class Pool {
		final int minRolls, maxRolls;
		final List<Entry> entries;

		Pool(int minRolls, int maxRolls, List<Entry> entries) {
			this.minRolls = minRolls;
			this.maxRolls = maxRolls;
			this.entries = entries;
		}
	}
}

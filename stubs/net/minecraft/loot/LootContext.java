// Part of the Minecraft/Forge stand-in: what a loot roll knows (world, random, parameters).
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
	private final ServerWorld world;
	private final Random random;
	private final LootParameterSet set;

	/**
	 * Unlike vanilla, the parameters are dropped here.
	 */
	private LootContext(ServerWorld world, Random random, LootParameterSet set, Map<LootParameter<?>, Object> params) {
		this.world = world;
		this.random = random;
		this.set = set;
	}

	public Random func_216032_b() { // getRandom
		return random;
	}

	public static class Builder {
		private final ServerWorld world;
		private final Map<LootParameter<?>, Object> params = new HashMap<>();
		private Random random;

		public Builder(ServerWorld world) {
			this.world = world;
		}

		public Builder func_216023_a(Random random) { // withRandom
			this.random = random;
			return this;
		}

		public <T> Builder func_216015_a(LootParameter<T> key, T value) { // withParameter
			params.put(key, value);
			return this;
		}

		public <T> Builder func_216021_b(LootParameter<T> key, @Nullable T value) { // withNullableParameter
			if (value == null)
				params.remove(key);
			else
				params.put(key, value);
			return this;
		}

		/**
		 * There is no check for required parameters, unlike vanilla, which throws when one is
		 * missing.
		 */
		public LootContext func_216022_a(LootParameterSet set) { // build
			Random r = random != null ? random : world != null ? world.field_73012_v : new Random();
			return new LootContext(world, r, set, new HashMap<>(params));
		}
	}
}

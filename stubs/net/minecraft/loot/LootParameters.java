// Part of the Minecraft/Forge stand-in: the loot context keys.
package net.minecraft.loot;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Only five keys exist here; vanilla also has tool, block state and others.
 */
public class LootParameters {
	public static final LootParameter<Entity> field_216281_a = make("this_entity"); // THIS_ENTITY
	public static final LootParameter<DamageSource> field_216283_c = make("damage_source"); // DAMAGE_SOURCE
	public static final LootParameter<Entity> field_216284_d = make("killer_entity"); // KILLER_ENTITY
	public static final LootParameter<Entity> field_216285_e = make("direct_killer_entity"); // DIRECT_KILLER_ENTITY
	public static final LootParameter<Vector3d> field_237457_g_ = make("origin"); // ORIGIN

	private static <T> LootParameter<T> make(String name) {
		return new LootParameter<>(new ResourceLocation("minecraft", name));
	}
}

// Part of the Minecraft/Forge stand-in: a spawn egg for one entity type.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;

public class SpawnEggItem extends Item {
	private static final Map<EntityType<?>, SpawnEggItem> EGGS = new HashMap<>();
	private final EntityType<?> type;

	public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Item.Properties properties) {
		super(properties);
		this.type = type;
		EGGS.put(type, this);
	}

	public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) { // getType
		return type;
	}
}

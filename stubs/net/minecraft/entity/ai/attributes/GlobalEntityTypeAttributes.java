// Part of the Minecraft/Forge stand-in: attribute maps by entity type (put here, or by mods through EntityAttributeCreationEvent).
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> MAP = new HashMap<EntityType<? extends LivingEntity>, AttributeModifierMap>();

    public static synchronized void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        MAP.put(type, map);
    }

    /** The map for the type, from this registry or from EntityAttributeCreationEvent; null if none. */
    public static synchronized AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) { // getAttributesForEntity
        AttributeModifierMap map = MAP.get(type);
        return map != null ? map : ForgeHooks.getAttributesView().get(type);
    }

    public static synchronized boolean func_233837_b_(EntityType<?> type) { // doesEntityHaveAttributes
        return MAP.containsKey(type) || ForgeHooks.getAttributesView().containsKey(type);
    }
}

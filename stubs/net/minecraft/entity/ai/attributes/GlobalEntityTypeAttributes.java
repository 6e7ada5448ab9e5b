// Part of the Minecraft/Forge stand-in: attribute maps by entity type (put here, or by mods through EntityAttributeCreationEvent).
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> MAP = new HashMap<EntityType<? extends LivingEntity>, AttributeModifierMap>();

    /** The map for the type, from this registry or from EntityAttributeCreationEvent; null if none. */
    public static synchronized AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) { // getAttributesForEntity
        AttributeModifierMap map = MAP.get(type);
        return map != null ? map : ForgeHooks.getAttributesView().get(type);
    }
}

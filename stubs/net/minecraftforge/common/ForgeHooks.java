// Part of the Minecraft/Forge stand-in: holds the attribute maps that mods put in EntityAttributeCreationEvent.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> FORGE_ATTRIBUTES = new HashMap<>();

    public static Map<EntityType<? extends LivingEntity>, AttributeModifierMap> getAttributesView() {
        return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
    }

    /** The live map, filled by the loader through EntityAttributeCreationEvent. */
    public static Map<EntityType<? extends LivingEntity>, AttributeModifierMap> attributesForLoader() {
        return FORGE_ATTRIBUTES;
    }
}

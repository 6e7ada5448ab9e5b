// Part of the Minecraft/Forge stand-in: the spawn category of an entity type.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}

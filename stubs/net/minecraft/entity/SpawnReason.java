// Part of the Minecraft/Forge stand-in: why a mob was spawned.
package net.minecraft.entity;

public enum SpawnReason {
    BREEDING, STRUCTURE, MOB_SUMMONED
}

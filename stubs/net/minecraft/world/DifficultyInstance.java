// Part of the Minecraft/Forge stand-in: local difficulty handed to onInitialSpawn (no effect here).
package net.minecraft.world;

public class DifficultyInstance {
}

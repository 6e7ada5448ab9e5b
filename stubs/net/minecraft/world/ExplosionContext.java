// Part of the Minecraft/Forge stand-in: explosion behaviour override (the mod always passes null).
package net.minecraft.world;

public class ExplosionContext {
}

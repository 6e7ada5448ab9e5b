// Part of the Minecraft/Forge stand-in: whether an effect is good, bad or neither.
package net.minecraft.potion;

public enum EffectType {
	BENEFICIAL, HARMFUL, NEUTRAL
}

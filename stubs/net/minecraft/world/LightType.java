// Part of the Minecraft/Forge stand-in: the two kinds of light.
package net.minecraft.world;

public enum LightType {
    SKY, BLOCK
}

// Part of the Minecraft/Forge stand-in: coloured dust particle options (record-only).
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    public RedstoneParticleData(float red, float green, float blue, float alpha) {
    }
}

// Part of the Minecraft/Forge stand-in: a particle to spawn (type plus its options).
package net.minecraft.particles;

public interface IParticleData {
}

// Part of the Minecraft/Forge stand-in: a particle to spawn (type plus its options).
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> func_197554_b(); // getType

    String func_197555_a(); // getParameters (text form, for records)
}

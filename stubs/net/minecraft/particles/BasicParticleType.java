// Part of the Minecraft/Forge stand-in: a particle without options.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public BasicParticleType func_197554_b() {
        return this;
    }

    @Override
    public String func_197555_a() {
        return String.valueOf(getRegistryName());
    }
}

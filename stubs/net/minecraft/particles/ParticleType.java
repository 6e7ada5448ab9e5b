// Part of the Minecraft/Forge stand-in: a particle kind (registered under minecraft:<name>).
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    public ParticleType(boolean alwaysShow) {
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}

// Part of the Minecraft/Forge stand-in: a particle kind (registered under minecraft:<name>).
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean alwaysShow;

    public ParticleType(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean func_197575_f() { // getAlwaysShow
        return alwaysShow;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}

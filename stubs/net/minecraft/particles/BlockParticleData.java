// Part of the Minecraft/Forge stand-in: block-textured particle.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData {
    private final ParticleType<BlockParticleData> particleType;
    private final BlockState blockState;

    public BlockParticleData(ParticleType<BlockParticleData> particleType, BlockState blockState) {
        this.particleType = particleType;
        this.blockState = blockState;
    }

    @Override
    public ParticleType<BlockParticleData> func_197554_b() {
        return particleType;
    }

    @Override
    public String func_197555_a() {
        return particleType.getRegistryName() + " " + blockState;
    }

    public BlockState func_197584_c() { // getBlockState
        return blockState;
    }
}

// Part of the Minecraft/Forge stand-in: block-textured particle.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData {
    public BlockParticleData(ParticleType<BlockParticleData> particleType, BlockState blockState) {
    }
}

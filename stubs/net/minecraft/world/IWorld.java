// Part of the Minecraft/Forge stand-in: a world as seen by generic code.
package net.minecraft.world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends IEntityReader, IWorldReader, IWorldWriter {
    DifficultyInstance func_175649_E(BlockPos pos); // getDifficultyForLocation

    void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch); // playSound

    void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz); // addParticle

    Random func_201674_k(); // getRandom
}

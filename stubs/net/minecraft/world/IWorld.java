// Part of the Minecraft/Forge stand-in: a world as seen by generic code.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends IEntityReader, IWorldReader, IWorldWriter {
    void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch); // playSound
}

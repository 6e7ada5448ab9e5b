// Part of the Minecraft/Forge stand-in: data passed through onInitialSpawn.
package net.minecraft.entity;

public interface ILivingEntityData {
}

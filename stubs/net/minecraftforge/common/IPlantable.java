// Part of the Minecraft/Forge stand-in: a block that grows on another (saplings, bushes, crops).
package net.minecraftforge.common;

public interface IPlantable {
}

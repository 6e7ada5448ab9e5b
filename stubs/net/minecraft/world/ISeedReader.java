// Part of the Minecraft/Forge stand-in: a server world as handed to world-generation features.
package net.minecraft.world;

public interface ISeedReader extends IServerWorld {
}

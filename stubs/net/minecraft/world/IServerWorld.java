// Part of the Minecraft/Forge stand-in: a world known to be on the server.
package net.minecraft.world;

import net.minecraft.world.server.ServerWorld;

public interface IServerWorld extends IWorld {
    ServerWorld func_201672_e(); // getWorld
}

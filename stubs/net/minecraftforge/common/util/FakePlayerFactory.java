// Part of the Minecraft/Forge stand-in: hands out one cached fake player per world.
package net.minecraftforge.common.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.server.ServerWorld;

public class FakePlayerFactory {
    private static final Map<ServerWorld, FakePlayer> MINECRAFT = new WeakHashMap<ServerWorld, FakePlayer>();

    public static synchronized FakePlayer getMinecraft(ServerWorld world) {
        FakePlayer player = MINECRAFT.get(world);
        if (player == null) {
            player = new FakePlayer(world, "[Minecraft]");
            MINECRAFT.put(world, player);
        }
        return player;
    }
}

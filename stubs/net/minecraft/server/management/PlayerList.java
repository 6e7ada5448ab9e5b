// Part of the Minecraft/Forge stand-in: the server's players (those in its worlds).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayerEntity> func_181057_v() { // getPlayers
        List<ServerPlayerEntity> out = new ArrayList<>();
        for (ServerWorld w : server.func_212370_w())
            for (PlayerEntity p : w.func_217369_A())
                if (p instanceof ServerPlayerEntity) out.add((ServerPlayerEntity) p);
        return out;
    }
}

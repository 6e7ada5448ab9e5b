// Part of the Minecraft/Forge stand-in: the (integrated) server: its worlds, players, commands and loot tables.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.Commands;
import net.minecraft.loot.LootTableManager;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
    private final List<ServerWorld> worlds = new ArrayList<>();
    private final Commands commands = new Commands();
    private LootTableManager lootTableManager;

    // Called by the ServerWorld constructor; the first world is the overworld.
    public void addWorld(ServerWorld world) {
        if (!worlds.contains(world)) worlds.add(world);
    }

    public Commands func_195571_aL() { // getCommandManager
        return commands;
    }

    public LootTableManager func_200249_aQ() { // getLootTableManager
        if (lootTableManager == null) lootTableManager = new LootTableManager();
        return lootTableManager;
    }

    public boolean func_71264_H() { // isSinglePlayer: the stand-in is an integrated server
        return true;
    }
}

// Part of the Minecraft/Forge stand-in: a server player's connection; packets go to its network manager.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetHandler implements INetHandler {
    public final NetworkManager field_147371_a; // netManager
    public ServerPlayerEntity field_147369_b; // player

    public ServerPlayNetHandler(MinecraftServer server, NetworkManager netManager, ServerPlayerEntity player) {
        this.field_147371_a = netManager;
        this.field_147369_b = player;
    }

    public void func_147359_a(IPacket<?> packet) { // sendPacket
        field_147371_a.func_179290_a(packet);
    }
}

// Part of the Minecraft/Forge stand-in: a player on the server, with its connection; the messages it is sent are recorded.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.ICommandSource;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity implements ICommandSource {
    /** The messages this player was sent, oldest first. */
    public final List<ITextComponent> chat = new ArrayList<>();
    public ServerPlayNetHandler field_71135_a; // connection
    public final net.minecraft.server.management.PlayerInteractionManager field_71134_c = new net.minecraft.server.management.PlayerInteractionManager(this); // interactionManager

    /** A server player named name in the given world (add it with world.addEntity). */
    public ServerPlayerEntity(ServerWorld worldIn, String name) {
        super(worldIn, name);
        this.field_71135_a = new ServerPlayNetHandler(worldIn.func_73046_m(), new NetworkManager(), this);
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID senderUUID) { // sendMessage
        chat.add(message);
    }

    public ServerWorld func_71121_q() { // getServerWorld
        return (ServerWorld) field_70170_p;
    }
}

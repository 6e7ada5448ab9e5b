// Part of the Minecraft/Forge stand-in: a message channel that delivers in-process (encode, decode, handle).
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    /** The server player of this JVM's client; the client stand-in sets it when a player joins. */
    public static Supplier<ServerPlayerEntity> clientPlayer = () -> null;

    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
    }

    private static final class Codec<MSG> {
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Codec(BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    /**
     * The index is ignored and messages are keyed by class alone, whereas Forge writes the index
     * as each message's discriminator.
     */
    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (codecs.put(messageType, new Codec<>(encoder, decoder, messageConsumer)) != null)
            throw new IllegalArgumentException("Message registered twice: " + messageType.getName());
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, clientPlayer.get());
    }

    /** Reaches this JVM's client only when the connection is its own player's. */
    public <MSG> void sendTo(MSG message, NetworkManager manager, NetworkDirection direction) {
        ClientPlayerEntity client = Minecraft.func_71410_x().field_71439_g;
        if (client != null && client.getEntity() instanceof ServerPlayerEntity
                && ((ServerPlayerEntity) client.getEntity()).field_71135_a.field_147371_a == manager)
            deliver(message, direction, null);
    }

    /** A message for one player reaches this JVM's client only when that player is the client's. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        // Every target but PLAYER reaches this JVM's client whatever it names, where Forge sends
        // only to the players the target selects.
        if (target.distributor == PacketDistributor.PLAYER) {
            ClientPlayerEntity client = Minecraft.func_71410_x().field_71439_g;
            if (client == null || client.getEntity() != target.target)
                return;
        }
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayerEntity sender) {
        Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
        if (codec == null)
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        codec.encoder.accept(message, buffer);
        MSG decoded = codec.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the caller's thread, where Forge calls it on the network
        // thread.
        codec.handler.accept(decoded, () -> context);
    }
}

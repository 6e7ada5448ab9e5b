/*
 * Carries one int from server to client, which the client writes into its own player's persistent
 * data under "freezeTime".
 */
package Custom.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/** Server to client: the player's freeze time during an ice age, kept in its persistent data. */
public class UpdateFreezeTimePacket {
    private final int freezeTime;

    public UpdateFreezeTimePacket(int freezeTime) {
        this.freezeTime = freezeTime;
    }

    public static void encode(UpdateFreezeTimePacket message, PacketBuffer buffer) {
        // Encode and decode must agree: one int each way.
        buffer.writeInt(message.freezeTime);
    }

    public static UpdateFreezeTimePacket decode(PacketBuffer buffer) {
        return new UpdateFreezeTimePacket(buffer.readInt());
    }

    public static void handle(UpdateFreezeTimePacket message, Supplier<NetworkEvent.Context> context) {
        // The write runs on the client's main thread, not the network thread.
        context.get().enqueueWork(() -> {
            // Without a local player, as before one has joined, the value is dropped.
            if (Minecraft.func_71410_x().field_71439_g != null)
                Minecraft.func_71410_x().field_71439_g.getPersistentData().func_74768_a("freezeTime", message.freezeTime);
        });
        context.get().setPacketHandled(true);
    }
}

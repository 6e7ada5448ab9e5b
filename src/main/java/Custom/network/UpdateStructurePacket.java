/*
 * Sends an entity id and a structure name from server to client; the client stores the name in
 * that entity's persistent data under "structure", the key StructureTNTBlock writes on the server.
 */
package Custom.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/** Server to client: the structure a primed structure TNT will build, for its renderer. */
public class UpdateStructurePacket {
    private final int entityId;
    private final String structure;

    public UpdateStructurePacket(int entityId, String structure) {
        this.entityId = entityId;
        this.structure = structure;
    }

    public static void encode(UpdateStructurePacket message, PacketBuffer buffer) {
        buffer.writeInt(message.entityId);
        // Written after the id; decode reads them in the same order.
        buffer.func_180714_a(message.structure);
    }

    public static UpdateStructurePacket decode(PacketBuffer buffer) {
        return new UpdateStructurePacket(buffer.readInt(), buffer.func_218666_n());
    }

    public static void handle(UpdateStructurePacket message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // With no client world, or no entity with this id, the message is dropped.
            Entity entity = Minecraft.func_71410_x().field_71441_e == null ? null : Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
            if (entity != null)
                entity.getPersistentData().func_74778_a("structure", message.structure);
        });
        // Marked handled at once, before the queued work runs.
        context.get().setPacketHandled(true);
    }
}

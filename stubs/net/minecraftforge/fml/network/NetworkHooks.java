// Part of the Minecraft/Forge stand-in: Forge's network helpers.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHooks {
    /** The spawn message of a modded entity; the stand-in's client shares the server's entities, so it is not sent. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new FMLPlayMessages.SpawnEntity(entity);
    }

    private static int windowId;

    /**
     * Opens a container GUI: the server's container from the provider, then, on this JVM's client, the container
     * rebuilt by its type's factory from the extra data, shown in the screen registered for that type. With no
     * client player yet, this player becomes the client's player.
     */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        if (player.field_70170_p.field_72995_K)
            return;
        windowId = windowId % 100 + 1;
        Container server = containerSupplier.createMenu(windowId, player.field_71071_by, player);
        if (server == null)
            return;
        PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            mc.field_71439_g = new ClientPlayerEntity(mc, player);
            if (mc.field_71441_e == null)
                mc.field_71441_e = player.field_70170_p;
            if (SimpleChannel.clientPlayer.get() == null)
                SimpleChannel.clientPlayer = () -> player;
        }
        if (mc.field_71439_g.getEntity() != player)
            return; // another player's client: not this JVM's screen
        show(mc, server.getType(), windowId, containerSupplier.func_145748_c_(), player, extraData);
    }

    private static <T extends Container> void show(Minecraft mc, ContainerType<T> type, int id, ITextComponent title,
            ServerPlayerEntity player, PacketBuffer extraData) {
        ScreenManager.getScreenFactory(type, mc, id, title).ifPresent(factory -> {
            T client = type.create(id, player.field_71071_by, extraData);
            mc.func_147108_a(factory.create(client, player.field_71071_by, title));
        });
    }
}

// Part of the Minecraft/Forge stand-in: targets for server-to-client messages.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

    /**
     * Reads the supplier at once, where Forge reads it only when the message is sent.
     */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input.get());
    }

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    public static class PacketTarget {
        public final PacketDistributor<?> distributor;
        public final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }
    }
}

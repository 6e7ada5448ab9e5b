// Part of the Minecraft/Forge stand-in: Forge's play messages; the entity spawn message is built by NetworkHooks.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;

public class FMLPlayMessages {
    public static class SpawnEntity implements IPacket<INetHandler> {
        SpawnEntity(Entity entity) {
        }
    }
}

// Part of the Minecraft/Forge stand-in: one connection; packets sent through it are recorded.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    public final List<IPacket<?>> sentPackets = new ArrayList<>();

    public void func_179290_a(IPacket<?> packet) { // sendPacket
        sentPackets.add(packet);
    }
}

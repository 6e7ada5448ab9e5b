// Part of the Minecraft/Forge stand-in: a server player that is not in the world, used to act for blocks and entities.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;

public class FakePlayer extends ServerPlayerEntity {
    public FakePlayer(ServerWorld world, String name) {
        super(world, name);
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        return true;
    }

    @Override
    public void func_70071_h_() {
    }
}

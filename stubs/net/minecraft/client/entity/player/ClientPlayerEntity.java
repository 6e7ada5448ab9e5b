// Part of the Minecraft/Forge stand-in: the client's view of the player; in this one-JVM host it wraps the server player.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity {
    private final Minecraft minecraft;
    private final PlayerEntity entity;

    public ClientPlayerEntity(Minecraft minecraft, PlayerEntity entity) {
        this.minecraft = minecraft;
        this.entity = entity;
    }

    private final net.minecraft.nbt.CompoundNBT persistentData = new net.minecraft.nbt.CompoundNBT();

    // The client's own copy of the player's Forge persistent data.
    public net.minecraft.nbt.CompoundNBT getPersistentData() {
        return persistentData;
    }

    // The player entity this client player stands for.
    public PlayerEntity getEntity() {
        return entity;
    }

    public void func_71053_j() { // closeScreen
        minecraft.func_147108_a(null);
    }
}

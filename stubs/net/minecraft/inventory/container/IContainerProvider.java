// Part of the Minecraft/Forge stand-in: builds the server-side container for a player.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public interface IContainerProvider {
    Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player);
}

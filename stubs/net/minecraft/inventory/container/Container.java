// Part of the Minecraft/Forge stand-in: the server/client pair's shared state behind a GUI (no slots are used).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Container {
    private final ContainerType<?> type;
    public final int field_75152_c; // windowId

    protected Container(ContainerType<?> type, int id) {
        this.type = type;
        this.field_75152_c = id;
    }

    public ContainerType<?> getType() {
        return type;
    }

    public abstract boolean func_75145_c(PlayerEntity player); // canInteractWith

    public void func_75134_a(PlayerEntity player) { // onContainerClosed
    }
}

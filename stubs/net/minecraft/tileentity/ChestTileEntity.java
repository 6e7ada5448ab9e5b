// Part of the Minecraft/Forge stand-in: a chest's 27-slot inventory.
package net.minecraft.tileentity;

public class ChestTileEntity extends LockableLootTileEntity {
    public ChestTileEntity() {
        super(27);
    }
}

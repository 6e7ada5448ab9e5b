// Part of the Minecraft/Forge stand-in: a structure block's data (data-mode marker string).
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;

public class StructureBlockTileEntity extends TileEntity {
    private String metadata = "";
    private String mode = "DATA";

    public String func_189708_j() { // getMetadata
        return metadata;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        if (nbt.func_74764_b("metadata"))
            metadata = nbt.func_74779_i("metadata");
        // The mode value stays a raw string; Minecraft parses it to a StructureMode, using DATA
        // when it is unknown.
        if (nbt.func_74764_b("mode"))
            mode = nbt.func_74779_i("mode");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        nbt.func_74778_a("metadata", metadata);
        nbt.func_74778_a("mode", mode);
        return nbt;
    }
}

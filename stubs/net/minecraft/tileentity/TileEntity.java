// Part of the Minecraft/Forge stand-in: data attached to a block position (kept by the World).
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    protected BlockPos field_174879_c = BlockPos.field_177992_a; // pos

    public void func_226984_a_(World world, BlockPos pos) { // setWorldAndPos
        this.field_174879_c = pos.func_185334_h();
    }

    public void func_70296_d() { // markDirty
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) { // read
    }

    public CompoundNBT func_189515_b(CompoundNBT nbt) { // write
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public void func_145843_s() { // remove
    }
}

// Part of the Minecraft/Forge stand-in: data attached to a block position (kept by the World).
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    protected World field_145850_b; // world
    protected BlockPos field_174879_c = BlockPos.field_177992_a; // pos
    protected boolean field_145846_f; // removed

    public World func_145831_w() { // getWorld
        return field_145850_b;
    }

    public boolean func_145830_o() { // hasWorld
        return field_145850_b != null;
    }

    public void func_226984_a_(World world, BlockPos pos) { // setWorldAndPos
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public BlockPos func_174877_v() { // getPos
        return field_174879_c;
    }

    public BlockState func_195044_w() { // getBlockState
        return field_145850_b == null ? Blocks.field_150350_a.func_176223_P() : field_145850_b.func_180495_p(field_174879_c);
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

    public boolean func_145837_r() { // isRemoved
        return field_145846_f;
    }

    public void func_145843_s() { // remove
        field_145846_f = true;
    }

    public void func_145829_t() { // validate
        field_145846_f = false;
    }
}

// Part of the Minecraft/Forge stand-in: a jigsaw block's connection data.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;

public class JigsawTileEntity extends TileEntity {
    private ResourceLocation name = new ResourceLocation("empty");
    private ResourceLocation target = new ResourceLocation("empty");
    private ResourceLocation pool = new ResourceLocation("empty");
    private String finalState = "minecraft:air";
    private String joint = "rollable";

    public String func_214054_f() { // getFinalState
        return finalState;
    }

    // generate(world, depth, keepJigsaws): the stand-in holds no jigsaw pools, so nothing is attached here.
    public void func_235665_a_(ServerWorld world, int depth, boolean keepJigsaws) {
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // A missing key keeps the field's default here; Minecraft reads every key unconditionally.
        if (nbt.func_74764_b("name"))
            name = new ResourceLocation(nbt.func_74779_i("name"));
        if (nbt.func_74764_b("target"))
            target = new ResourceLocation(nbt.func_74779_i("target"));
        if (nbt.func_74764_b("pool"))
            pool = new ResourceLocation(nbt.func_74779_i("pool"));
        if (nbt.func_74764_b("final_state"))
            finalState = nbt.func_74779_i("final_state");
        // The joint value stays a raw string; Minecraft parses it, falling back by the block's
        // facing.
        if (nbt.func_74764_b("joint"))
            joint = nbt.func_74779_i("joint");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        nbt.func_74778_a("name", name.toString());
        nbt.func_74778_a("target", target.toString());
        nbt.func_74778_a("pool", pool.toString());
        nbt.func_74778_a("final_state", finalState);
        nbt.func_74778_a("joint", joint);
        return nbt;
    }
}

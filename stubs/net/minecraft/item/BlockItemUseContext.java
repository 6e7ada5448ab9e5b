// Part of the Minecraft/Forge stand-in: placing a block item against a block face.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos pos;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.world, context.player, context.stack, context.hit);
        BlockPos clicked = context.func_195995_a();
        // A replaceable clicked block (air, grass, water...) is replaced; otherwise the block goes beside the face.
        this.pos = world.func_180495_p(clicked).func_185904_a().func_76222_j() ? clicked : clicked.func_177972_a(context.func_196000_l());
    }

    @Override
    public BlockPos func_195995_a() { // getPos: where the block goes
        return pos;
    }

    public boolean func_196011_b() { // canPlace
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }
}

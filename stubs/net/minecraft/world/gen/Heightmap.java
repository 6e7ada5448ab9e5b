// Part of the Minecraft/Forge stand-in: heightmap kinds (which block states count as the surface).
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class Heightmap {
    // Height of the column: one above its highest block of the type, 0 for an empty column.
    public static int height(IBlockReader world, Type type, int x, int z) {
        if (world instanceof IWorldReader) return ((IWorldReader) world).func_201676_a(type, x, z);
        for (int y = 255; y >= 0; y--) {
            if (type.test(world.func_180495_p(new BlockPos(x, y, z)))) return y + 1;
        }
        return 0;
    }

    public enum Type {
        WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;

        // True when the state counts as the top of a column for this kind.
        public boolean test(BlockState state) {
            if (state == null) return false;
            Material m = state.func_185904_a();
            if (m == Material.field_151579_a) return false;
            if (this == WORLD_SURFACE) return true;
            if (state.func_177230_c() instanceof FlowingFluidBlock) return this != OCEAN_FLOOR;
            if (this == MOTION_BLOCKING_NO_LEAVES && m == Material.field_151584_j) return false;
            return !(m == Material.field_151581_o || m == Material.field_151585_k || m == Material.field_151582_l
                    || m == Material.field_242934_h || m == Material.field_151597_y || m == Material.field_203243_f
                    || m == Material.field_204868_h || m == Material.field_151593_r || m == Material.field_151594_q);
        }
    }
}

// Part of the Minecraft/Forge stand-in: keeps a mob rising while it is in water or lava.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SwimGoal extends Goal {
    private final MobEntity field_75373_a; // entity

    public SwimGoal(MobEntity entityIn) {
        this.field_75373_a = entityIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean func_75250_a() {
        Block b = field_75373_a.field_70170_p.func_180495_p(field_75373_a.func_233580_cy_()).func_177230_c();
        // Only the block at the mob's own position counts, where Minecraft checks fluid height and
        // jumps through the jump controller.
        return b == Blocks.field_150355_j || b == Blocks.field_150353_l;
    }

    @Override
    public void func_75246_d() {
        Vector3d m = field_75373_a.func_213322_ci();
        field_75373_a.func_213293_j(m.field_72450_a, Math.max(m.field_72448_b, 0.1D), m.field_72449_c);
    }
}

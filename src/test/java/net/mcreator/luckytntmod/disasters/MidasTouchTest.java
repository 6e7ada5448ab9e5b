/*
 * Checks in one world tick that the Midas touch effect turns both the block under a player and the
 * block straight ahead at eye height into one block type. A neighbouring floor block, a block off
 * to the side and blocks with resistance 100 or more keep their type. Two players carry the
 * effect: one over plain floor with a target block ahead, and one standing over and facing strong
 * blocks placed by the test.
 */
package net.mcreator.luckytntmod.disasters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.potion.MidasTouchPotionEffect;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/** The Midas touch effect gilds the block under its bearer and the block it looks at. */
class MidasTouchTest {
    /**
     * Compares block types rather than full states, so the assertions ignore any state properties.
     */
    private static Block at(ServerWorld world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    void gildsTheBlockBelowAndTheOneLookedAtButNotStrongOnes() {
        ServerWorld world = TestWorlds.withFloor(8);
        Effect midas = MidasTouchPotionEffect.potion;
        world.func_180501_a(new BlockPos(0, 65, 4), Blocks.field_150348_b.func_176223_P(), 2); // 3.5 ahead at eye height
        world.func_180501_a(new BlockPos(4, 65, 0), Blocks.field_150348_b.func_176223_P(), 2); // beside: not looked at
        // A strong block replaces the floor block right under the second player, who stands at x
        // 5.5.
        world.func_180501_a(new BlockPos(5, 63, 0), Blocks.field_150343_Z.func_176223_P(), 2);
        // A second strong block sits 3.5 blocks ahead of that player at eye height, the same
        // offset as the target at (0, 65, 4).
        world.func_180501_a(new BlockPos(5, 65, 4), Blocks.field_150343_Z.func_176223_P(), 2);
        ServerPlayerEntity gilder = player(world, 0.5, 0.5);
        ServerPlayerEntity onObsidian = player(world, 5.5, 0.5);
        gilder.func_195064_c(new EffectInstance(midas, 100));
        onObsidian.func_195064_c(new EffectInstance(midas, 100));
        // One tick is enough here; both effects last 100 ticks, so they are still active during
        // it.
        world.tick();
        assertEquals(Blocks.field_150340_R, at(world, 0, 63, 0));
        assertEquals(Blocks.field_150340_R, at(world, 0, 65, 4));
        assertEquals(Blocks.field_150348_b, at(world, 4, 65, 0));
        // Only the block directly below is gilded; its floor neighbour at x 1 keeps its type.
        assertEquals(Blocks.field_150348_b, at(world, 1, 63, 0));
        assertEquals(Blocks.field_150343_Z, at(world, 5, 63, 0), "resistance 100 or more stays");
        assertEquals(Blocks.field_150343_Z, at(world, 5, 65, 4));
    }

    /** A player at x,64,z looking straight along +z. */
    private static ServerPlayerEntity player(ServerWorld world, double x, double z) {
        // The name depends on x ("p0.5", "p5.5"), so the two players get different names.
        ServerPlayerEntity p = new ServerPlayerEntity(world, "p" + x);
        p.func_70012_b(x, 64, z, 0, 0);
        world.func_217376_c(p);
        return p;
    }
}

/*
 * Spawns three meteor types and the chemical blob in small floored worlds and checks the blocks
 * each one removes and the entities it leaves. The helpers at() and put() read and place single
 * blocks. In the meteor test, marker blocks placed just inside the crater, beyond the rim and
 * below the impact are checked after the meteor is gone. This avoids scanning the whole crater.
 * The blob tests check its reach after one tick, how long it lives, how deep it sinks, and that it
 * dissolves nothing when placed in water.
 */
package net.mcreator.luckytntmod.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.ChemicalProjectileEntity;
import net.mcreator.luckytntmod.entity.ChicxulubEntity;
import net.mcreator.luckytntmod.entity.LittleMeteorEntity;
import net.mcreator.luckytntmod.entity.MeteorEntity;
import net.mcreator.luckytntmod.entity.VredefortEntity;
import net.mcreator.luckytntmod.item.PompeiiProjectileItem;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

/** The big meteors fall and leave their craters; the chemical blob dissolves what is around it. */
class MeteorsAndBlobTest {
    private static Block at(ServerWorld world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    private static void put(ServerWorld world, Block block, int x, int y, int z) {
        // Sets the block's default state with flag 2, the same flag OtherItemsTest uses when
        // filling its ore box.
        world.func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 2);
    }

    static Stream<Arguments> meteors() {
        // Each row gives the core radius, the rim radius, the number of burning projectiles
        // expected and the number of little meteors expected above y 214.
        return Stream.of(Arguments.of(MeteorEntity.entity, 35, 40, 0, 0), Arguments.of(ChicxulubEntity.entity, 55, 60, 300, 0),
                Arguments.of(VredefortEntity.entity, 115, 120, 500, 10));
    }

    /** A small floor plus marker blocks at the crater's edge keeps the huge loops cheap. */
    @ParameterizedTest
    @MethodSource("meteors")
    void meteorFallsAndLeavesItsCrater(EntityType<?> type, int core, int rim, int projectiles, int littleMeteors) {
        ServerWorld world = TestWorlds.withFloor(6);
        // Marker blocks at core - 2 on the +x and -z axes must be cleared, and the marker at rim +
        // 3 on +x must survive.
        put(world, Blocks.field_150348_b, core - 2, 64, 0);
        put(world, Blocks.field_150348_b, 0, 64, -(core - 2));
        put(world, Blocks.field_150348_b, rim + 3, 64, 0);
        // A strong block 4 below the surface near the centre must survive the impact.
        put(world, Blocks.field_150343_Z, 0, 60, 3);
        Entity meteor = type.func_200721_a(world);
        meteor.func_70107_b(0.5, 72, 0.5);
        world.func_217376_c(meteor);
        TestWorlds.tickUntilGone(world, meteor, 30);
        assertEquals(Blocks.field_150350_a, at(world, core - 2, 64, 0));
        assertEquals(Blocks.field_150350_a, at(world, 0, 64, -(core - 2)));
        // The crater must reach core - 2 below y 64: y 31 for a core of 35, and y 0 for a core of
        // 115, where 64 - 113 would go below 0.
        assertEquals(Blocks.field_150350_a, at(world, 0, Math.max(0, 64 - core + 2), 0), "the crater goes deep");
        assertEquals(Blocks.field_150348_b, at(world, rim + 3, 64, 0), "beyond the rim");
        assertEquals(Blocks.field_150343_Z, at(world, 0, 60, 3), "strong blocks stay");
        assertTrue(world.func_82736_K().func_223586_b(GameRules.field_223603_f), "the block-drop rule is back on");
        List<Entity> all = TestWorlds.entities(world);
        assertEquals(0, all.stream().filter(e -> e instanceof ItemEntity).count(), "no drops");
        assertEquals(projectiles, all.stream().filter(e -> e instanceof PompeiiProjectileItem.ArrowCustomEntity && e.func_70027_ad()).count(),
                "burning projectiles");
        // Counts little meteors 150 or more above the surface, at y 214 or higher.
        assertEquals(littleMeteors, all.stream().filter(e -> e instanceof LittleMeteorEntity.CustomEntity && e.func_226278_cu_() >= 64 + 150).count());
    }

    @Test
    void chemicalBlobDissolvesWhatIsAroundItForEightyTicks() {
        ServerWorld world = TestWorlds.withFloor(12);
        // A strong block sits on the floor surface next to the blob, at (1, 63, 0).
        put(world, Blocks.field_150343_Z, 1, 63, 0);
        ChemicalProjectileEntity.CustomEntity blob = new ChemicalProjectileEntity.CustomEntity(world, 0.5, 64, 0.5, null);
        blob.func_213293_j(0, 0, 0);
        world.func_217376_c(blob);
        // A single tick is enough for the blob to reach 2 blocks away and 2 blocks down.
        world.tick();
        assertEquals(Blocks.field_150350_a, at(world, 0, 62, 0));
        assertEquals(Blocks.field_150350_a, at(world, 2, 63, 0));
        assertEquals(Blocks.field_150343_Z, at(world, 1, 63, 0), "strong blocks stay");
        assertEquals(Blocks.field_150348_b, at(world, 4, 62, 0), "beyond its reach");
        // The blob is gone 79 ticks after the first one, 80 ticks in total.
        assertEquals(79, TestWorlds.tickUntilGone(world, blob, 100));
        // A block 8 below the starting level must be gone, showing the blob sank as it dissolved.
        assertEquals(Blocks.field_150350_a, at(world, 0, 56, 0), "it sank as it dissolved");
    }

    @Test
    void chemicalBlobInWaterDissolvesNothing() {
        ServerWorld world = TestWorlds.withFloor(6);
        put(world, Blocks.field_150355_j, 0, 64, 0);
        ChemicalProjectileEntity.CustomEntity blob = new ChemicalProjectileEntity.CustomEntity(world, 0.5, 64, 0.5, null);
        blob.func_213293_j(0, 0, 0);
        world.func_217376_c(blob);
        for (int i = 0; i < 5; i++)
            world.tick();
        // After 5 ticks in water the floor block under the blob is still there.
        assertEquals(Blocks.field_150348_b, at(world, 0, 63, 0));
    }
}

/*
 * Spawns single disaster entities on the stone floor that TestWorlds.withFloor builds (stone from
 * y 0 to 63), ticks until each is gone and then checks blocks, health and effects. The spawn
 * helper sets the position before adding the entity to the world. tickUntilGone fails with an
 * AssertionError if the entity outlives its tick limit.
 */
package net.mcreator.luckytntmod.disasters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.LittleMeteorEntity;
import net.mcreator.luckytntmod.entity.MiniMeteorEntity;
import net.mcreator.luckytntmod.entity.ToxicCloudEntity;
import net.mcreator.luckytntmod.item.HailstoneItem;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/** What the procedure's hailstones, meteors and toxic clouds do once they are in the world. */
class DisasterEntitiesTest {
    private static <T extends Entity> T spawn(ServerWorld world, T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    private static Block at(ServerWorld world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    void hailstonesHurtWhatTheyHitAndVanishOnTheGround() {
        ServerWorld world = TestWorlds.withFloor(3);
        // A pig at y 64 stands on the top stone layer at y 63.
        PigEntity pig = spawn(world, new PigEntity(EntityType.field_200784_X, world), 0.5, 64, 0.5);
        float health = pig.func_110143_aJ();
        // One hailstone drops 16 blocks onto the pig, and one drops over 2.5, 2.5, where nothing
        // stands.
        Entity onPig = spawn(world, new HailstoneItem.ArrowCustomEntity(HailstoneItem.arrow, world), 0.5, 80, 0.5);
        Entity onGround = spawn(world, new HailstoneItem.ArrowCustomEntity(HailstoneItem.arrow, world), 2.5, 80, 2.5);
        TestWorlds.tickUntilGone(world, onPig, 100);
        // The pig must lose at least 6 health.
        assertTrue(health - pig.func_110143_aJ() >= 6, "6 from the hailstone source at least");
        TestWorlds.tickUntilGone(world, onGround, 100);
        // The block under the second hailstone must still be stone, so hail leaves the floor
        // intact.
        assertEquals(Blocks.field_150348_b, at(world, 2, 63, 2));
    }

    @Test
    void miniMeteorExplodesWhereItLands() {
        ServerWorld world = TestWorlds.withFloor(6);
        // Dropped from y 90 over a floor 13 blocks wide.
        Entity meteor = spawn(world, new MiniMeteorEntity.CustomEntity(MiniMeteorEntity.entity, world), 0.5, 90, 0.5);
        TestWorlds.tickUntilGone(world, meteor, 200);
        assertEquals(Blocks.field_150350_a, at(world, 0, 63, 0));
        // With the top block at 0, 63, 0 gone and 0, 50, 0 still stone, the crater is bounded
        // above y 50.
        assertEquals(Blocks.field_150348_b, at(world, 0, 50, 0));
    }

    @Test
    void littleMeteorClearsASphereButNotStrongBlocks() {
        // A half-width of 20 keeps x 15 inside the floor, so air there shows that the sphere
        // reached it.
        ServerWorld world = TestWorlds.withFloor(20);
        // Placed inside the expected sphere, it must survive.
        world.func_180501_a(new BlockPos(0, 55, 5), Blocks.field_150343_Z.func_176223_P(), 2);
        Entity meteor = spawn(world, new LittleMeteorEntity.CustomEntity(LittleMeteorEntity.entity, world), 0.5, 90, 0.5);
        TestWorlds.tickUntilGone(world, meteor, 200);
        assertEquals(Blocks.field_150350_a, at(world, 0, 50, 0));
        assertEquals(Blocks.field_150350_a, at(world, 15, 60, 0));
        assertEquals(Blocks.field_150343_Z, at(world, 0, 55, 5));
        assertEquals(Blocks.field_150348_b, at(world, 0, 40, 0));
    }

    @Test
    void toxicCloudPoisonsWhatIsInsideAndExplodesWhenItsFuseEnds() {
        ServerWorld world = TestWorlds.withFloor(6);
        PigEntity pig = spawn(world, new PigEntity(EntityType.field_200784_X, world), 0.5, 64, 0.5);
        // The cloud is centred on the pig, half a block up.
        ToxicCloudEntity.CustomEntity cloud = new ToxicCloudEntity.CustomEntity(world, 0.5, 64.5, 0.5, null);
        world.func_217376_c(cloud);
        world.tick();
        // After one tick, the pig must have all three effects.
        assertTrue(pig.func_70644_a(Effects.field_76436_u) && pig.func_70644_a(Effects.field_76431_k) && pig.func_70644_a(Effects.field_76421_d));
        assertTrue(cloud.func_70089_S());
        // Setting the fuse to 2 in persistent data makes the cloud end on the second tick, and its
        // explosion leaves 0, 63, 0 as air.
        cloud.getPersistentData().func_74780_a("fuse", 2);
        assertEquals(2, TestWorlds.tickUntilGone(world, cloud, 5));
        assertEquals(Blocks.field_150350_a, at(world, 0, 63, 0));
    }
}

/*
 * Checks breeding of the Technoblade pig through the player's own interaction path. feed puts two
 * of the breeding item in the main hand and interacts with a pig; the test then reads the held
 * stack's count and the pig's age. Ages are in ticks and negative while the pig is a baby. Feeding
 * a baby is expected to add a tenth of its remaining time: 24000 left gives 2400 ticks (120 * 20),
 * and 21600 left gives 2160 (108 * 20).
 */
package net.mcreator.luckytntmod.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.TechnobladePigEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;

/** Feeding Technoblade pigs their breeding item (the stand-in pig's is the potato) as a player's right click. */
class TechnobladePigBreedingTest {
    /**
     * Refills the hand to exactly 2 on every call. A count of 1 afterwards therefore means one
     * item was used, and 2 means it was kept.
     */
    static void feed(ServerPlayerEntity player, PigEntity pig) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151174_bG, 2));
        player.func_190775_a(pig, Hand.MAIN_HAND);
    }

    /**
     * Gathers every PigEntity, Technoblade pigs included, for which func_70631_g_ is true.
     */
    static List<PigEntity> babies(ServerWorld world) {
        return TestWorlds.entities(world).stream().filter(e -> e instanceof PigEntity && ((PigEntity) e).func_70631_g_())
                .map(e -> (PigEntity) e).collect(Collectors.toList());
    }

    @Test
    void fedPigsMakeABabyFeedingABabyAgesItUpAndACreativePlayerKeepsTheItem() {
        ServerWorld world = TestWorlds.withFloor(6);
        ServerPlayerEntity player = MobsTest.player(world, 0.5, -3.5);
        PigEntity a = MobsTest.spawn(world, new TechnobladePigEntity.CustomEntity(TechnobladePigEntity.entity, world), 0.5, 64, 0.5);
        PigEntity b = MobsTest.spawn(world, new TechnobladePigEntity.CustomEntity(TechnobladePigEntity.entity, world), 3.5, 64, 0.5);
        // The two adults stand 3 blocks apart, and each is fed once from a freshly filled hand.
        feed(player, a);
        assertEquals(1, player.func_184614_ca().func_190916_E(), "the fed item is used up");
        feed(player, b);
        // Gives the pair at most 5 ticks to produce a baby, stopping as soon as one exists.
        for (int i = 0; i < 5 && babies(world).isEmpty(); i++)
            world.tick();
        List<PigEntity> babies = babies(world);
        assertEquals(1, babies.size(), "two pigs in love make one baby");
        // A newborn starts at -24000, the full baby time.
        assertEquals(-24000, babies.get(0).func_70874_b());
        // A second baby is made directly and set to the same -24000, so its aging does not depend
        // on the bred one.
        PigEntity baby = MobsTest.spawn(world, new TechnobladePigEntity.CustomEntity(TechnobladePigEntity.entity, world), -3.5, 64, 0.5);
        baby.func_70873_a(-24000);
        feed(player, baby);
        assertEquals(1, player.func_184614_ca().func_190916_E(), "feeding the baby uses the item");
        assertEquals(-24000 + 120 * 20, baby.func_70874_b(), "and ages it up by a tenth of its time left");
        // From here the player counts as creative for the item check.
        player.setGameMode(true, false);
        feed(player, baby);
        assertEquals(2, player.func_184614_ca().func_190916_E(), "a creative player keeps the item");
        // -21600 is the age left by the first feeding; a tenth of 21600 is 2160 ticks, 108 * 20,
        // bringing it to -19440.
        assertEquals(-21600 + 108 * 20, baby.func_70874_b(), "while the baby still ages up");
    }
}

/*
 * Checks that one world's variables reach the client and survive a save and load. Four fields are
 * set on one world, a client player is built from a player in that world, and then this world is
 * synced followed by a second world that has only default values. Syncing the second world must
 * not overwrite the client copy. The first world's data storage is then saved and loaded into a
 * fresh world, and all four values must come back.
 */
package net.mcreator.luckytntmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/** The world variables: kept per world, saved and loaded, sent by syncData to the clients of that world's players. */
class WorldVariablesTest {
    @BeforeAll
    static void load() {
        ModLoader.get().loadMods();
    }

    @Test
    void survivesSaveAndLoadAndReachesTheClient() {
        ServerWorld world = new ServerWorld(null);
        LuckytntmodModVariables.WorldVariables vars = LuckytntmodModVariables.WorldVariables.get(world);
        vars.DoomsdayTime = 120;
        vars.ToxicCloudsTime = 7;
        vars.SmokeGreen = 0.5;
        vars.TunnelingTNT = Direction.EAST;
        ServerPlayerEntity player = new ServerPlayerEntity(world, "p");
        world.func_217376_c(player);
        // The client player is swapped in only around the two syncs and reset to null in finally,
        // even if a sync throws.
        Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity(Minecraft.func_71410_x(), player);
        ServerWorld other = new ServerWorld(null);
        try {
            vars.syncData(world);
            // The order matters: the other world is synced last, so if its defaults reached this
            // player, DoomsdayTime on the client would no longer be 120.
            LuckytntmodModVariables.WorldVariables.get(other).syncData(other);
        } finally {
            Minecraft.func_71410_x().field_71439_g = null;
        }

        LuckytntmodModVariables.WorldVariables client = LuckytntmodModVariables.WorldVariables.getClientSide();
        assertEquals(120, client.DoomsdayTime, "another world's data does not reach this world's player");
        assertEquals(Direction.EAST, client.TunnelingTNT);

        // Saves through func_217481_x and loads into a new world; 0.5 is compared exactly as a
        // double.
        CompoundNBT saved = world.func_217481_x().saveAll();
        ServerWorld reloaded = new ServerWorld(null);
        reloaded.func_217481_x().loadAll(saved);
        LuckytntmodModVariables.WorldVariables back = LuckytntmodModVariables.WorldVariables.get(reloaded);
        assertEquals(120, back.DoomsdayTime);
        assertEquals(7, back.ToxicCloudsTime);
        assertEquals(0.5, back.SmokeGreen);
        assertEquals(Direction.EAST, back.TunnelingTNT);
    }
}

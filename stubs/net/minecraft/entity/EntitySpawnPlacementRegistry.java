// Part of the Minecraft/Forge stand-in: where natural spawns of an entity type may be placed (recorded only).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
    private static final Map<EntityType<?>, Entry> REGISTRY = new HashMap<EntityType<?>, Entry>();

    public static synchronized <T extends MobEntity> void func_209343_a(EntityType<T> entityType, EntitySpawnPlacementRegistry.PlacementType placementType,
            Heightmap.Type heightMapType, EntitySpawnPlacementRegistry.IPlacementPredicate<T> predicate) { // register
        // A repeated type silently replaces its entry; vanilla throws IllegalStateException on a
        // duplicate.
        REGISTRY.put(entityType, new Entry(placementType, heightMapType, predicate));
    }

    private static final class Entry {
        final Heightmap.Type heightMapType;
        final IPlacementPredicate<?> predicate;

        Entry(PlacementType placementType, Heightmap.Type heightMapType, IPlacementPredicate<?> predicate) {
            this.heightMapType = heightMapType;
            this.predicate = predicate;
        }
    }

    public enum PlacementType {
        /**
         * Vanilla also has IN_WATER and NO_RESTRICTIONS.
         */
        ON_GROUND
    }

    @FunctionalInterface
    public interface IPlacementPredicate<T extends Entity> {
        boolean test(EntityType<T> entityType, IServerWorld world, SpawnReason reason, BlockPos pos, Random random);
    }
}

// Part of the Minecraft/Forge stand-in: entity queries by box and the player list.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;

public interface IEntityReader {
    // getEntitiesInAABBexcluding: entities whose box intersects, other than except, passing the filter (null = all)
    List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter);

    // getEntitiesWithinAABB: entities of the class whose box intersects, passing the filter (null = all)
    <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter);

    default List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) { // getEntitiesWithinAABBExcludingEntity
        return func_175674_a(except, box, null);
    }
}

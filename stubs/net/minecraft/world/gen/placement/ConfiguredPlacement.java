// Part of the Minecraft/Forge stand-in: a placement that turns one origin into the positions a feature runs at.
package net.minecraft.world.gen.placement;

import java.util.Random;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;

public class ConfiguredPlacement {
    public interface Positions {
        Stream<BlockPos> get(ISeedReader world, Random rand, BlockPos origin);
    }

    private final String name;
    private final Positions positions;

    public ConfiguredPlacement(String name, Positions positions) {
        this.name = name;
        this.positions = positions;
    }

    public Stream<BlockPos> getPositions(ISeedReader world, Random rand, BlockPos origin) {
        return positions.get(world, rand, origin);
    }

    // The same origin, n times.
    public static ConfiguredPlacement count(int n) {
        return new ConfiguredPlacement("count", (w, r, p) -> IntStream.range(0, Math.max(0, n)).mapToObj(i -> p));
    }

    @Override
    public String toString() {
        return "Placement[" + name + "]";
    }
}

// Part of the Minecraft/Forge stand-in: things that can be wrapped with a placement.
package net.minecraft.world.gen.placement;

public interface IDecoratable<R> {
    R func_227228_a_(ConfiguredPlacement placement); // withPlacement

    default R func_242731_b(int count) { // count
        return func_227228_a_(ConfiguredPlacement.count(count));
    }
}

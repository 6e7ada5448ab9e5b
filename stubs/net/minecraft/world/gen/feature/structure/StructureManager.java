// Part of the Minecraft/Forge stand-in: the world's structure bookkeeping, handed to structure pieces.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.IWorld;

public class StructureManager {
    private final IWorld world;

    public StructureManager(IWorld world) {
        this.world = world;
    }
}

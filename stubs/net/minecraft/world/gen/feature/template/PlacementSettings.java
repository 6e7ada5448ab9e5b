// Part of the Minecraft/Forge stand-in: how a template is placed (rotation, mirror, entities, clipping box).
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;

public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    private ChunkPos chunk;
    private MutableBoundingBox boundingBox;

    public PlacementSettings func_186214_a(Mirror mirror) { // setMirror
        this.mirror = mirror;
        return this;
    }

    public PlacementSettings func_186220_a(Rotation rotation) { // setRotation
        this.rotation = rotation;
        return this;
    }

    public PlacementSettings func_186222_a(boolean ignoreEntities) { // setIgnoreEntities
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    public PlacementSettings func_186218_a(ChunkPos chunk) { // setChunk
        this.chunk = chunk;
        return this;
    }

    public PlacementSettings setBoundingBox(MutableBoundingBox box) {
        this.boundingBox = box;
        return this;
    }

    public Mirror getMirror() {
        return mirror;
    }

    public Rotation getRotation() {
        return rotation;
    }

    public boolean getIgnoreEntities() {
        return ignoreEntities;
    }

    /**
     * Returns only a box set by setBoundingBox. Vanilla Minecraft derives the box from the chunk
     * when only a chunk is set; this stub never does.
     */
    public MutableBoundingBox getBoundingBox() {
        return boundingBox;
    }
}

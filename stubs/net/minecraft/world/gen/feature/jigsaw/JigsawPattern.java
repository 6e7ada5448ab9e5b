// Part of the Minecraft/Forge stand-in: a named jigsaw pool; pools are kept by name so child pools can be found.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.ResourceLocation;

public class JigsawPattern {
    private static final Map<ResourceLocation, JigsawPattern> BY_NAME = new HashMap<>();

    private final ResourceLocation name;
    private final List<JigsawPiece> pieces;

    // A piece listed more than once is drawn more often.
    public JigsawPattern(ResourceLocation name, List<JigsawPiece> pieces) {
        this.name = name;
        this.pieces = Collections.unmodifiableList(new ArrayList<>(pieces));
        synchronized (BY_NAME) {
            BY_NAME.put(name, this);
        }
    }

    public static JigsawPattern byName(ResourceLocation name) {
        synchronized (BY_NAME) {
            return BY_NAME.get(name);
        }
    }

    public JigsawPiece getRandomPiece(Random rand) {
        return pieces.isEmpty() ? null : pieces.get(rand.nextInt(pieces.size()));
    }

    @Override
    public String toString() {
        return "Pool[" + name + "]";
    }
}

// Part of the Minecraft/Forge stand-in: block tags; the blocks stand-in adds members via BlockTags.tag(id).members.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public final class BlockTags {
    private static final Map<ResourceLocation, Tag<Block>> TAGS = new HashMap<ResourceLocation, Tag<Block>>();
    private static final ITagCollection<Block> COLLECTION = BlockTags::tag;

    private BlockTags() {
    }

    public static ITagCollection<Block> func_199896_a() { // getCollection
        return COLLECTION;
    }

    // The tag with this id (e.g. "minecraft:logs"), created empty on first use.
    public static synchronized Tag<Block> tag(ResourceLocation id) {
        Tag<Block> t = TAGS.get(id);
        if (t == null) {
            t = new Tag<Block>();
            TAGS.put(id, t);
        }
        return t;
    }

    public static Tag<Block> tag(String id) {
        return tag(new ResourceLocation(id));
    }
}

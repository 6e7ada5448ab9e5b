// Part of the Minecraft/Forge stand-in: a tag backed by a plain mutable set; its members are filled by the stand-in's Blocks.
package net.minecraft.tags;

import java.util.LinkedHashSet;
import java.util.Set;

public class Tag<T> implements ITag<T> {
    public final Set<T> members = new LinkedHashSet<T>();

    @Override
    public boolean func_230235_a_(T element) {
        return members.contains(element);
    }
}

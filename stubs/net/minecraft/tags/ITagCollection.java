// Part of the Minecraft/Forge stand-in: tags of one kind by id.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
    ITag<T> func_241834_b(ResourceLocation id); // getTagByID (an empty tag when unknown)
}

// Part of the Minecraft/Forge stand-in: DataFixerUpper's codec type, named by structure classes; nothing encodes here.
package com.mojang.serialization;

public interface Codec<A> {
}

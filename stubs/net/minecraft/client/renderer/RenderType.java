// Part of the Minecraft/Forge stand-in: a named render type bound to a texture.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType func_228638_b_(ResourceLocation texture) { // entity cutout with this texture
        return new RenderType("entity_cutout", texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}

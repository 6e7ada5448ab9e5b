// Part of the Minecraft/Forge stand-in: the block texture atlas (only its location is used).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png"); // LOCATION_BLOCKS_TEXTURE
}

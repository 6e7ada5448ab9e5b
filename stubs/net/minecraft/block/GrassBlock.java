// Part of the Minecraft/Forge stand-in: the grass block (the mod tests instanceof GrassBlock).
package net.minecraft.block;

public class GrassBlock extends Block {
    public GrassBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}

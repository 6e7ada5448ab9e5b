// Part of the Minecraft/Forge stand-in: ore blocks (the mod tests instanceof OreBlock).
package net.minecraft.block;

public class OreBlock extends Block {
    public OreBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}

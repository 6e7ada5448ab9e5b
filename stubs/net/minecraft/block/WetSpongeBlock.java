// Part of the Minecraft/Forge stand-in: the wet sponge (the mod tests instanceof WetSpongeBlock).
package net.minecraft.block;

public class WetSpongeBlock extends Block {
    public WetSpongeBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}

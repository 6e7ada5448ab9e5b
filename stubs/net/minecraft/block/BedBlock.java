// Part of the Minecraft/Forge stand-in: beds (only tested with instanceof; no bed is registered).
package net.minecraft.block;

public class BedBlock extends Block {
    public BedBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}

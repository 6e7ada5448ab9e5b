// Part of the Minecraft/Forge stand-in: air (its states answer isAir).
package net.minecraft.block;

public class AirBlock extends Block {
    public AirBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}

// Part of the Minecraft/Forge stand-in: anything that yields plain text.
package net.minecraft.util.text;

public interface ITextProperties {
    String getString();
}

// Part of the Minecraft/Forge stand-in: a text component that can be appended to.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
}

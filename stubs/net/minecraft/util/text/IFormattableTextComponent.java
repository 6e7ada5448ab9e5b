// Part of the Minecraft/Forge stand-in: a text component that can be appended to.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230529_a_(ITextComponent sibling); // append

    default IFormattableTextComponent func_240702_b_(String text) { // appendString
        return func_230529_a_(new StringTextComponent(text));
    }
}

// Part of the Minecraft/Forge stand-in: a chat/GUI text component with siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends ITextProperties {
    String func_150261_e(); // getUnformattedComponentText (own text only)

    List<ITextComponent> func_150253_a(); // getSiblings

    IFormattableTextComponent func_230532_e_(); // deepCopy

    @Override
    default String getString() { // own text followed by the siblings' text
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent s : func_150253_a())
            sb.append(s.getString());
        return sb.toString();
    }
}

// Part of the Minecraft/Forge stand-in: base text component holding siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    protected final List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>(); // siblings

    @Override
    public String func_150261_e() {
        return "";
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return field_150264_a;
    }

    public abstract TextComponent func_230531_f_(); // copyRaw (without siblings)

    @Override
    public IFormattableTextComponent func_230532_e_() {
        TextComponent c = func_230531_f_();
        for (ITextComponent s : field_150264_a)
            c.field_150264_a.add(s.func_230532_e_());
        return c;
    }

    @Override
    public String toString() {
        // Plain text here; the game's components print a debug form listing siblings and style.
        return getString();
    }
}

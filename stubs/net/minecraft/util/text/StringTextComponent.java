// Part of the Minecraft/Forge stand-in: literal text.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    public static final ITextComponent field_240750_d_ = new StringTextComponent(""); // EMPTY
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public StringTextComponent func_230531_f_() {
        return new StringTextComponent(text);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof StringTextComponent && text.equals(((StringTextComponent) o).text)
                && field_150264_a.equals(((StringTextComponent) o).field_150264_a);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + field_150264_a.hashCode();
    }
}

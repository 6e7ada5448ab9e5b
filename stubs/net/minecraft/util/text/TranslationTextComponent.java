// Part of the Minecraft/Forge stand-in: text looked up by key in LanguageMap, with %s / %n$s arguments.
package net.minecraft.util.text;

import java.util.Arrays;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TranslationTextComponent(String key) {
        this(key, new Object[0]);
    }

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    private static String argText(Object arg) {
        if (arg instanceof ITextComponent) return ((ITextComponent) arg).getString();
        // A null argument prints as the word null here, while the game substitutes empty text.
        return arg == null ? "null" : String.valueOf(arg);
    }

    // The translated text with arguments filled in; the key when missing, the raw text when malformed.
    private String translated() {
        LanguageMap lang = LanguageMap.func_74808_a();
        if (!lang.func_230506_b_(key)) return key;
        String format = lang.func_230503_a_(key);
        String filled = fill(format);
        return filled != null ? filled : format;
    }

    private String fill(String format) {
        StringBuilder sb = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c != '%') {
                sb.append(c);
                i++;
                continue;
            }
            if (i + 1 >= format.length()) return null;
            char d = format.charAt(i + 1);
            if (d == '%') {
                sb.append('%');
                i += 2;
            } else if (d == 's') {
                if (next >= formatArgs.length) return null;
                sb.append(argText(formatArgs[next++]));
                i += 2;
            } else {
                int j = i + 1;
                while (j < format.length() && Character.isDigit(format.charAt(j)))
                    j++;
                if (j == i + 1 || !format.startsWith("$s", j)) return null;
                int n = Integer.parseInt(format.substring(i + 1, j)) - 1;
                if (n < 0 || n >= formatArgs.length) return null;
                sb.append(argText(formatArgs[n]));
                i = j + 2;
            }
        }
        return sb.toString();
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(translated());
        for (ITextComponent s : field_150264_a)
            sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public TranslationTextComponent func_230531_f_() {
        return new TranslationTextComponent(key, formatArgs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslationTextComponent)) return false;
        TranslationTextComponent t = (TranslationTextComponent) o;
        return key.equals(t.key) && Arrays.equals(formatArgs, t.formatArgs) && field_150264_a.equals(t.field_150264_a);
    }

    @Override
    public int hashCode() {
        return (key.hashCode() * 31 + Arrays.hashCode(formatArgs)) * 31 + field_150264_a.hashCode();
    }
}

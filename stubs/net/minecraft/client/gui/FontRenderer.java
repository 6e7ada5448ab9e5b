// Part of the Minecraft/Forge stand-in: draws text (recorded with screen positions); every glyph advances a fixed width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.util.text.ITextProperties;

public class FontRenderer {
    public static final int ADVANCE = 6; // width of every glyph, spacing included
    public final int field_78288_b = 9; // FONT_HEIGHT
    public final List<Text> drawn = new ArrayList<>();

    // drawString: returns the x just after the text
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        double[] p = matrixStack.apply(x, y, 0);
        float[] o = RenderSystem.getOffset();
        drawn.add(new Text(text, (float) p[0] + o[0], (float) p[1] + o[1], color));
        return (int) x + func_78256_a(text);
    }

    // drawWordWrap: the text broken into lines no wider than maxWidth, one line every FONT_HEIGHT pixels
    public void func_238418_a_(ITextProperties text, int x, int y, int maxWidth, int color) {
        float[] o = RenderSystem.getOffset();
        for (String line : wrap(text.getString(), maxWidth)) {
            drawn.add(new Text(line, x + o[0], y + o[1], color));
            y += field_78288_b;
        }
    }

    public int func_78256_a(String text) { // getStringWidth; "§x" formatting codes take no room
        if (text == null)
            return 0;
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length())
                i++;
            else
                n++;
        }
        return n * ADVANCE;
    }

    // Stand-in: the lines func_238418_a_ draws.
    public List<String> wrap(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (func_78256_a(candidate) <= maxWidth) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0)
                    lines.add(line.toString());
                line.setLength(0);
                while (func_78256_a(word) > maxWidth && word.length() > 1) { // a word wider than a line is split
                    int cut = Math.max(1, maxWidth / ADVANCE);
                    lines.add(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public static class Text {
        public final String text;
        public final float x;
        public final float y;
        public final int color;

        public Text(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return "\"" + text + "\" at " + x + "," + y;
        }
    }
}

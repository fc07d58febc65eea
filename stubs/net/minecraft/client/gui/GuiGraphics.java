/*
 * Records each call as a text line instead of rendering, unlike the game's GuiGraphics, which
 * draws to the screen.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's GUI renderer: records each draw call, in order, as one readable line. */
public class GuiGraphics {
    public final List<String> draws = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add("text \"" + text + "\" at " + x + "," + y + " color " + hex(color) + (shadow ? " shadow" : ""));
        return x + font.m_92895_(text);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        draws.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        draws.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " color " + hex(color));
    }

    private static String hex(int color) {
        return String.format("%08X", color);
    }
}

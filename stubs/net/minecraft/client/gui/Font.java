package net.minecraft.client.gui;

/** Stand-in for the game font: every character advances 6 px, as a digit does in the game's. */
public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}

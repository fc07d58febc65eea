package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game client: the one instance, with its player, level and font. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}

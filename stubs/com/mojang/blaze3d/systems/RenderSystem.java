package com.mojang.blaze3d.systems;

/** Stand-in for the game's render state: GuiGraphics records the draws, so no state is kept here. */
public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}

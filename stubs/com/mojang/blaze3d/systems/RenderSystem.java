package com.mojang.blaze3d.systems;

/** Stand-in for the game's render state: keeps the blend flag and shader colour that are set. */
public final class RenderSystem {
    public static boolean blend;
    public static float[] shaderColor = {1, 1, 1, 1};

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }
}

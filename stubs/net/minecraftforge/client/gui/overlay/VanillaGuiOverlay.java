package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's own GUI overlays, in the order the game draws them. */
public enum VanillaGuiOverlay {
    HOTBAR("hotbar"), FOOD_LEVEL("food_level");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String path) {
        type = new NamedGuiOverlay(new ResourceLocation("minecraft", path));
    }

    public NamedGuiOverlay type() {
        return type;
    }

    public ResourceLocation id() {
        return type.id();
    }
}

/*
 * Carries no partial tick, unlike Forge's event, whose constructor and getPartialTick supply one.
 */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

/** Stand-in for Forge's events around the drawing of one GUI overlay. */
public class RenderGuiOverlayEvent {
    private final Window window;
    private final GuiGraphics guiGraphics;
    private final NamedGuiOverlay overlay;

    public RenderGuiOverlayEvent(Window window, GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
        this.window = window;
        this.guiGraphics = guiGraphics;
        this.overlay = overlay;
    }

    public Window getWindow() {
        return window;
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public NamedGuiOverlay getOverlay() {
        return overlay;
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(Window window, GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
            super(window, guiGraphics, overlay);
        }
    }
}

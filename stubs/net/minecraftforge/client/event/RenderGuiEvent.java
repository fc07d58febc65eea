package net.minecraftforge.client.event;

/** Stand-in for Forge's events around the drawing of the whole GUI. */
public class RenderGuiEvent {
    public static class Pre extends RenderGuiEvent {
    }

    public static class Post extends RenderGuiEvent {
    }
}

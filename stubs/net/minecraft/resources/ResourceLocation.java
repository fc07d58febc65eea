package net.minecraft.resources;

/** Stand-in for the game's resource names: equal by value, printed namespace:path. */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

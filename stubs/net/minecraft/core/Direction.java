package net.minecraft.core;

/** Stand-in for the game's block sides: only the type is named, as the side of a capability query. */
public enum Direction {
}

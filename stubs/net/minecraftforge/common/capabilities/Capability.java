package net.minecraftforge.common.capabilities;

/** Stand-in for a Forge capability: a key for data that an entity may carry. */
public class Capability<T> {
}

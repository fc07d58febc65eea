package net.minecraft.server;

/** Stand-in for the game server: only the type is named, as the server a game rule is set for. */
public class MinecraftServer {
}

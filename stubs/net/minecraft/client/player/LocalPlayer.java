package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

/** Stand-in for the client's own player; all its state is in Player. */
public class LocalPlayer extends Player {
}

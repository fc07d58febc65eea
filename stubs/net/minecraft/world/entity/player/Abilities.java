package net.minecraft.world.entity.player;

/** Stand-in for a player's abilities: only instabuild, which creative mode gives. */
public class Abilities {
    public boolean f_35937_;
}

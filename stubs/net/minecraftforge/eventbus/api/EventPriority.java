package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's listener priorities, in the order the bus calls them. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}

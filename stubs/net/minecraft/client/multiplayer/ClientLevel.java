package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameRules;

/** Stand-in for the client's level: only its game rules. */
public class ClientLevel {
    private final GameRules gameRules = new GameRules();

    public GameRules m_46469_() {
        return gameRules;
    }
}

/*
 * Health and air are plain fields here, while the game's player reads both from synced entity
 * data.
 */
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** Stand-in for the game's player: abilities, health, air and the capabilities it has. */
public abstract class Player {
    private final Abilities abilities = new Abilities();
    public float health = 20;
    public float maxHealth = 20;
    public int air = 300;
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();

    public Abilities m_150110_() {
        return abilities;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public int m_20146_() {
        return air;
    }

    /** The game's maximum air supply. */
    public int m_6062_() {
        return 300;
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return LazyOptional.of((T) capabilities.get(capability));
    }
}

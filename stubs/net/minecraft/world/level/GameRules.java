package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** Stand-in for a level's game rules: the value of each registered rule key. */
public class GameRules {
    public final Map<Key<?>, Value<?>> rules = new HashMap<>();

    /** The rule's value, or null where none is registered under the key. */
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) rules.get(key);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T extends Value<T>> {
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean m_46223_() {
            return value;
        }

        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}

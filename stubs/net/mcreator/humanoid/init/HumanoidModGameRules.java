package net.mcreator.humanoid.init;

import net.minecraft.world.level.GameRules;

/** Stand-in for the humanoid mod's game rule keys. */
public class HumanoidModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> HUMANOID_DAMAGE_SYSTEM = new GameRules.Key<>();
    public static final GameRules.Key<GameRules.BooleanValue> HUMANOID_HYDRATION = new GameRules.Key<>();
}

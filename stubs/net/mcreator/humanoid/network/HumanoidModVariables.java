package net.mcreator.humanoid.network;

import net.minecraftforge.common.capabilities.Capability;

/** Stand-in for the humanoid mod's per-player values, carried as a capability. */
public class HumanoidModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        /** The humanoid health, on 0..100. */
        public double playerhealth;
        public double Water;
        public double stamina;
    }
}

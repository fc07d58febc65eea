package com.aldezo;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Forge registers the @Mod.EventBusSubscriber overlays by itself, so there
 * is nothing to set up here.
 */
@Mod("humanoid_qol")
public class HumanoidQol {
}

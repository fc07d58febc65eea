package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's registered GUI overlay: only its id. */
public record NamedGuiOverlay(ResourceLocation id) {
}

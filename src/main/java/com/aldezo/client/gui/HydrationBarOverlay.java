/*
 * Draws a vertical column of five glass icons between two caps, just right of the food bar, filled
 * according to the Water value in the player's capability. It draws after the food overlay
 * renders. Around the whole GUI pass it also switches the hydration game rule off on the client at
 * the highest Pre priority and writes the saved value back at the lowest Post priority. The static
 * field carries that value from one event to the other, so each frame's Pre must run before its
 * Post for the restore to use that frame's value.
 */
package com.aldezo.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.humanoid.init.HumanoidModGameRules;
import net.mcreator.humanoid.network.HumanoidModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "humanoid_qol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HydrationBarOverlay {
    /**
     * The half and full textures are drawn on top of the empty one rather than in place of it.
     */
    private static final ResourceLocation EMPTY = new ResourceLocation("humanoid", "textures/screens/glassempty2.png");
    private static final ResourceLocation HALF = new ResourceLocation("humanoid", "textures/screens/glasshalfful2.png");
    private static final ResourceLocation FULL = new ResourceLocation("humanoid", "textures/screens/glassfull2.png");
    private static final ResourceLocation CAP = new ResourceLocation("humanoid", "textures/screens/glasscap.png");

    /**
     * This field is shared by the two GUI handlers. It starts as true, so a Post that runs without
     * a saving Pre sets the rule to true.
     */
    private static boolean originalGameruleValue = true;

    // Turn the hydration gamerule off on the client while the GUI renders
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderGuiPre(RenderGuiEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null) {
            // The lookup may give null, in which case nothing is saved or changed.
            GameRules.BooleanValue rule = mc.f_91073_.m_46469_().m_46170_(HumanoidModGameRules.HUMANOID_HYDRATION);
            if (rule != null) {
                // The current value is saved before it is overwritten, so the Post handler can
                // restore it.
                originalGameruleValue = rule.m_46223_();
                rule.m_46246_(false, null);
            }
        }
    }

    // Restore the hydration gamerule once GUI rendering is done
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderGuiPost(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null) {
            GameRules.BooleanValue rule = mc.f_91073_.m_46469_().m_46170_(HumanoidModGameRules.HUMANOID_HYDRATION);
            if (rule != null) {
                // This writes back whatever the most recent saving Pre stored.
                rule.m_46246_(originalGameruleValue, null);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Drawing happens only after the food overlay, and it is skipped without a player or when
        // the player's ability flag is set.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.FOOD_LEVEL.id())) {
            Minecraft minecraft = Minecraft.m_91087_();
            Player player = minecraft.f_91074_;
            if (player == null || player.m_150110_().f_35937_) return;
            
            renderHydrationBar(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
        }
    }

    private static void renderHydrationBar(GuiGraphics guiGraphics, int width, int height) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // The player is checked again because this method reads the capability directly.
        if (player == null) return;

        // A missing capability falls back to default PlayerVariables values.
        HumanoidModVariables.PlayerVariables vars = player.getCapability(HumanoidModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HumanoidModVariables.PlayerVariables());
        double water = vars.Water;
        
        int x = width / 2 + 92; // Just right of the hunger bar
        int yBase = height - 3; 

        RenderSystem.enableBlend();
        // A white, fully opaque shader colour leaves the glass textures untinted.
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // Draw Cap at bottom
        guiGraphics.m_280163_(CAP, x, yBase - 8, 0, 0, 16, 16, 16, 16);

        // Five glass pieces stacked upwards, 12 px apart
        for (int i = 0; i < 5; i++) {
            // Piece 0 is at yBase - 20 and piece 4 at yBase - 68.
            int iconY = yBase - 20 - (i * 12);
            
            // Draw Empty
            guiGraphics.m_280163_(EMPTY, x, iconY, 0, 0, 16, 16, 16, 16);

            // Full piece: needs 4.8 water per piece
            // Half piece: needs 2.4 water into the piece
            double threshold = (i + 1) * 4.8;
            // Piece i is full from 4.8 * (i + 1) water and half from 2.4 less, so the whole column
            // is full at 24. With water 13, pieces 0 and 1 are full (4.8 and 9.6 reached), piece 2
            // is half (12.0 reached, 14.4 not), and pieces 3 and 4 stay empty.
            double halfThreshold = threshold - 2.4;
            
            if (water >= threshold) {
                guiGraphics.m_280163_(FULL, x, iconY, 0, 0, 16, 16, 16, 16);
            } else if (water >= halfThreshold) {
                guiGraphics.m_280163_(HALF, x, iconY, 0, 0, 16, 16, 16, 16);
            }
        }
        
        // Draw Top Cap
        guiGraphics.m_280163_(CAP, x, yBase - 20 - 48 - 8, 0, 0, 16, 16, 16, 16);

        RenderSystem.disableBlend();
    }
}

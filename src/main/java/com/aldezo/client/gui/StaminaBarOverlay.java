/*
 * Draws a row of ten lightning bolts after the food overlay renders. Each bolt is full, half or
 * dark grey, based on the stamina value in the player's capability measured against a fixed
 * maximum of 600. The bolts are built from filled rectangles rather than a texture. The row shares
 * its height with the health text and moves up 10 px under the same player condition.
 */
package com.aldezo.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.humanoid.network.HumanoidModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "humanoid_qol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class StaminaBarOverlay {

    private static final ResourceLocation STAMINA_BAR_TEXTURE = new ResourceLocation("humanoid_qol", "textures/gui/stamina_bar.png");
    private static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("minecraft", "textures/gui/icons.png");

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // Drawn after the Food Bar, one row above it
        if (event.getOverlay().id().equals(VanillaGuiOverlay.FOOD_LEVEL.id())) {
            Minecraft minecraft = Minecraft.m_91087_();
            Player player = minecraft.f_91074_;

            // Drawing is skipped without a player or when the player's ability flag is set.
            if (player != null && !player.m_150110_().f_35937_) {
                renderStaminaBar(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
            }
        }
    }

    private static void renderStaminaBar(GuiGraphics guiGraphics, int width, int height) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        if (player == null) return;

        // A missing capability falls back to default PlayerVariables values.
        HumanoidModVariables.PlayerVariables vars = player.getCapability(HumanoidModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HumanoidModVariables.PlayerVariables());
        double stamina = vars.stamina;
        // The maximum is fixed. Stamina above 600 still shows ten full bolts, because halfBolts
        // then exceeds 20.
        double maxStamina = 600.0;

        // Bolts start 10 px right of the centre and step 8 px apart, so the tenth starts at x + 72
        // and, being 4 px wide, ends at x + 76.
        int x = width / 2 + 10;
        int y = height - 49;
        
        // Account for air bubbles
        if (player.m_20146_() < player.m_6062_()) {
            y -= 10;
        }

        RenderSystem.enableBlend();

        // Each half bolt stands for 600 / 20 = 30 stamina.
        double halfUnitValue = maxStamina / 20.0; // 10 bolts, each made of 2 halves
        // Rounding up shows any remainder as an extra half. Stamina 75 gives 2.5, rounded up to 3,
        // so bolt 0 is full and bolt 1 is half. Zero or negative stamina gives 0, and every bolt
        // is grey.
        int halfBolts = (int) Math.ceil(stamina / halfUnitValue);

        // Draw 10 bolts, unconditionally
        for (int i = 0; i < 10; i++) {
            int iconX = x + i * 8; // Using the same spacing as hearts
            
            // Bolt i covers halves 2i+1 and 2i+2. It is full when both are reached and half when
            // only the first is.
            if (halfBolts >= i * 2 + 2) {
                // Full bolt
                drawLightningBolt(guiGraphics, iconX, y, 0xFFFFFF00); // Yellow
            } else if (halfBolts == i * 2 + 1) {
                // Half bolt
                drawHalfLightningBolt(guiGraphics, iconX, y, 0xFFFFFF00); // Yellow
            } else {
                // Empty bolt - needs to be visible
                drawLightningBolt(guiGraphics, iconX, y, 0xFF444444); // Dark grey
            }
        }

        RenderSystem.disableBlend();
    }
    
    /**
     * Splits the bolt's pixels so that the given colour covers the left part of each row and grey
     * covers the right part. Together the two parts cover exactly the same strips as
     * drawLightningBolt, and the bottom row gets only the colour.
     */
    private static void drawHalfLightningBolt(GuiGraphics guiGraphics, int x, int y, int color) {
        int emptyColor = 0xFF444444; // Dark Grey
    
        // Draw the filled part (left side of the bolt)
        guiGraphics.m_280509_(x + 2, y + 1, x + 3, y + 2, color);
        guiGraphics.m_280509_(x + 0, y + 2, x + 2, y + 3, color);
        guiGraphics.m_280509_(x + 2, y + 3, x + 3, y + 4, color);
        guiGraphics.m_280509_(x + 2, y + 4, x + 3, y + 5, color);
    
        // Draw the empty part (right side of the bolt)
        guiGraphics.m_280509_(x + 3, y + 0, x + 4, y + 1, emptyColor);
        guiGraphics.m_280509_(x + 3, y + 1, x + 4, y + 2, emptyColor);
        guiGraphics.m_280509_(x + 2, y + 2, x + 4, y + 3, emptyColor);
        guiGraphics.m_280509_(x + 3, y + 3, x + 4, y + 4, emptyColor);
    }

    /**
     * Each call covers a strip one unit tall between its two x offsets, inside a box 4 wide and 5
     * tall. Only the middle row spans the full width; the rows above and below it sit toward the
     * right.
     */
    private static void drawLightningBolt(GuiGraphics guiGraphics, int x, int y, int color) {
        // Five-row lightning bolt shape
        guiGraphics.m_280509_(x + 3, y + 0, x + 4, y + 1, color);
        guiGraphics.m_280509_(x + 2, y + 1, x + 4, y + 2, color);
        guiGraphics.m_280509_(x + 0, y + 2, x + 4, y + 3, color);
        guiGraphics.m_280509_(x + 2, y + 3, x + 4, y + 4, color);
        guiGraphics.m_280509_(x + 2, y + 4, x + 3, y + 5, color);
    }
}

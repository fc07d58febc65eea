/*
 * Draws the player's health as shadowed text such as "35/100" each time the hotbar overlay
 * finishes rendering. The number comes either from the mod's player-variable capability or from
 * the player's own health scaled to 100, depending on a world game rule. It is then clamped to the
 * range 0 to 100 and coloured on a red-to-green ramp.
 */
package com.aldezo.client.gui;

import net.mcreator.humanoid.init.HumanoidModGameRules;
import net.mcreator.humanoid.network.HumanoidModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "humanoid_qol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HealthTextOverlay {

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The handler fires after every overlay, so matching the hotbar id limits drawing to once
        // per frame, after the hotbar.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            renderHealthText(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
        }
    }

    private static void renderHealthText(GuiGraphics guiGraphics, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        // Nothing is drawn without a local player or when the player's ability flag is set.
        if (player == null || player.m_150110_().f_35937_) return;

        // When the capability is absent, a fresh PlayerVariables supplies default values, so the
        // read below always has an object.
        var vars = player.getCapability(HumanoidModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HumanoidModVariables.PlayerVariables());

        // With no client level the vanilla path is used.
        boolean useHumanoidSystem = false;
        if (mc.f_91073_ != null) {
            useHumanoidSystem = mc.f_91073_.m_46469_().m_46207_(HumanoidModGameRules.HUMANOID_DAMAGE_SYSTEM);
        }

        int percent;
        if (useHumanoidSystem) {
            // Read HUD health (0-100)
            percent = (int) Math.ceil(vars.playerhealth);
        } else {
            // Normalize vanilla health (0 to maxHealth) to 0-100 scale
            double health = player.m_21223_();
            double maxHealth = player.m_21233_();
            // For example, 7.5 of 20 health gives 37.5, which rounds up to 38. A maxHealth of 0
            // with 0 health gives NaN, which the int cast turns into 0.
            percent = (int) Math.ceil((health / maxHealth) * 100.0);
        }
        
        // Clamping keeps both the text and the colour ramp inside 0 to 100, so a capability value
        // of 120 shows as 100/100.
        if (percent < 0) percent = 0;
        if (percent > 100) percent = 100;
        
        String text = percent + "/100";
        
        // Centered over the left half of the hotbar
        int textWidth = mc.f_91062_.m_92895_(text);
        // width / 2 - 91 is the left edge of a 90 px span that the text is centred in. With width
        // 320 and a 30 px text, x = 160 - 91 + 30 = 99.
        int x = width / 2 - 91 + (90 - textWidth) / 2; 
        int y = height - 49; // One row above the health row
        // When the first player value is below the second, the text moves up one 10 px row, the
        // same shift the stamina row makes.
        if (player.m_20146_() < player.m_6062_()) {
            y -= 10;
        }
        int color = getHealthColor(percent);

        guiGraphics.m_280056_(mc.f_91062_, text, x, y, color, true);
    }

    /**
     * Red and green change while blue stays 0. At 75, r = 25 * 2 * 2.55 = 127.5, truncated to 127,
     * and g = 255. At 25, r = 255 and g = 25 * 255 / 50 = 127.
     */
    private static int getHealthColor(int percent) {
        int r, g;
        if (percent > 50) {
            // From yellow (at 50) to green (at 100)
            r = (int) ((100 - percent) * 2 * 2.55);
            g = 255;
        } else {
            // From yellow (at 50) to red (at 0)
            r = 255;
            g = percent * 255 / 50;
        }
        // Full alpha + color
        return (255 << 24) | (r << 16) | (g << 8);
    }
}

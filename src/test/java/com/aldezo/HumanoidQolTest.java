/*
 * Drives the mod end to end through the stub client: each check builds a fresh Main, loads the
 * compiled classes, lays key=value settings over the defaults, draws one frame and matches the
 * recorded lines. The helpers only slice those lines: by kind prefix (text, blit, fill), to
 * texture name and position, or to a count of fills in one colour. The Minecraft singleton's
 * player and level are replaced on every setUp, so no test depends on another's settings.
 */
package com.aldezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;

/**
 * Loads the mod from target/classes through the stand-in client and draws frames through it, as the
 * game would. The screen is 427 x 240 (centre 213); the font advances 6 px a character.
 */
class HumanoidQolTest {

    /**
     * A new Main per frame keeps listener lists from stacking up; load must come before drawFrame,
     * since drawing posts only to the listeners load found.
     */
    private static List<String> frame(String... settings) throws Exception {
        Main client = new Main();
        client.load(Path.of("target/classes"));
        client.setUp(settings);
        return client.drawFrame();
    }

    private static List<String> drawn(String kind, List<String> lines) {
        return lines.stream().filter(line -> line.startsWith(kind)).toList();
    }

    private static String healthText(String... settings) throws Exception {
        return drawn("text", frame(settings)).get(0);
    }

    /** Each blit as texture and position, e.g. "glasscap 305,229". */
    private static List<String> glass(List<String> lines) {
        return drawn("blit", lines).stream()
                .map(line -> line.replaceAll(".*/(\\w+)\\.png at (\\S+) .*", "$1 $2")).toList();
    }

    private static long fills(String color, List<String> lines) {
        return drawn("fill", lines).stream().filter(line -> line.endsWith(color)).count();
    }

    @Test
    void forgeCreatesTheModAndRegistersAllThreeOverlays() throws Exception {
        Main client = new Main();
        assertInstanceOf(HumanoidQol.class, client.load(Path.of("target/classes")));
        client.setUp();
        List<String> lines = client.drawFrame();
        assertEquals(1, drawn("text", lines).size());
        // With the default 24 water each of five glass pieces draws an empty and a full texture
        // between two caps, and each of ten bolts is five fills.
        assertEquals(2 + 5 + 5, drawn("blit", lines).size());
        assertEquals(10 * 5, drawn("fill", lines).size());
    }

    @Test
    void healthTextShowsVanillaHealthAsPercentAboveTheHotbar() throws Exception {
        // 13 of 20 is 65: red 35 * 5.1 = 178 (B2), green 255; "65/100" is 36 px wide: 122 + 27.
        assertEquals("text \"65/100\" at 149,191 color FFB2FF00 shadow", healthText("health=13"));
    }

    @Test
    void healthTextReadsHumanoidHealthWhenItsRuleIsOnAndRoundsUp() throws Exception {
        // Rule on: 42.1 rounds up to 43, and green is 43 * 5.1 = 219.3, truncated to DB. Rule off,
        // the default: vanilla 19.1 of 20 is 95.5, shown as 96, and red is 4 * 5.1 = 20.4, or 14.
        assertEquals("text \"43/100\" at 149,191 color FFFFDB00 shadow",
                healthText("HUMANOID_DAMAGE_SYSTEM=true", "playerhealth=42.1", "health=13"));
        assertEquals("text \"96/100\" at 149,191 color FF14FF00 shadow",
                healthText("playerhealth=42.1", "health=19.1"));
    }

    @Test
    void healthColourRunsRedYellowGreenWithinZeroToHundred() throws Exception {
        // Each row is setting, shown text and colour; -5 and 150 clamp to 0 and 100, and at 25
        // green is 25 * 5.1 = 127.5, truncated to 7F.
        String[] expected = {"-5 0/100 FFFF0000", "25 25/100 FFFF7F00", "50 50/100 FFFFFF00", "75 75/100 FF7FFF00",
            "150 100/100 FF00FF00"};
        for (String row : expected) {
            String[] cells = row.split(" ");
            String text = healthText("HUMANOID_DAMAGE_SYSTEM=true", "playerhealth=" + cells[0]);
            assertEquals(cells[1] + " " + cells[2], text.replaceAll("text \"(\\S+)\" at \\S+ color (\\w+) shadow", "$1 $2"));
        }
    }

    /**
     * Each piece is an empty glass with any fill drawn over it at the same spot, bottom piece
     * first and 12 px higher each, between caps at 229 and 161.
     */
    @Test
    void hydrationColumnFillsGlassPiecesFromWater() throws Exception {
        // 10 water: two pieces full (4.8 each), the third would need 12 for half.
        assertEquals(List.of("glasscap 305,229", "glassempty2 305,217", "glassfull2 305,217", "glassempty2 305,205",
                "glassfull2 305,205", "glassempty2 305,193", "glassempty2 305,181", "glassempty2 305,169", "glasscap 305,161"),
                glass(frame("Water=10")));
    }

    @Test
    void hydrationRuleIsOffWhileTheGuiDrawsAndRestoredAfter() throws Exception {
        List<String> lines = frame("HUMANOID_HYDRATION=true");
        assertEquals(List.of("HUMANOID_HYDRATION while drawing: false", "HUMANOID_HYDRATION after the frame: true"),
                lines.subList(lines.size() - 2, lines.size()));
    }

    @Test
    void staminaShowsTenBoltsRightOfCentre() throws Exception {
        // 95 stamina is ceil(95 / 30) = 4 halves: two full bolts, eight empty.
        List<String> lines = frame("stamina=95");
        assertEquals(2 * 5, fills("FFFFFF00", lines));
        assertEquals(8 * 5, fills("FF444444", lines));
        assertEquals("fill 226,191 to 227,192 color FFFFFF00", drawn("fill", lines).get(0));
        // Fill 45 starts the tenth bolt (9 * 5 fills before it), 72 px right of the first, so
        // bolts are 8 px apart.
        assertEquals("fill 298,191 to 299,192 color FF444444", drawn("fill", lines).get(45));
    }

    @Test
    void halfGlassPiecesAndHalfBolts() throws Exception {
        // Piece 0 is half from 2.4 water; 61 stamina is 3 halves: one full bolt, then a half bolt of
        // four yellow and four grey fills.
        List<String> lines = frame("Water=2.4", "stamina=61");
        assertEquals(List.of("glassempty2 305,217", "glasshalfful2 305,217"), glass(lines).subList(1, 3));
        // One full bolt gives five yellow fills and the half bolt four, beside its own four grey
        // ones and the eight empty bolts.
        assertEquals(5 + 4, fills("FFFFFF00", lines));
        assertEquals(4 + 8 * 5, fills("FF444444", lines));
    }

    @Test
    void nothingIsDrawnInCreative() throws Exception {
        assertEquals(2, frame("creative=true").size());
    }

    @Test
    void healthAndStaminaRiseTenPixelsWhileAirIsBelowMax() throws Exception {
        List<String> lines = frame("air=299", "health=13");
        // Air 299 is below the stub's fixed maximum of 300, which lifts the text from y 191 to
        // 181.
        assertEquals("text \"65/100\" at 149,181 color FFB2FF00 shadow", drawn("text", lines).get(0));
        assertEquals("fill 226,181 to 227,182 color FFFFFF00", drawn("fill", lines).get(0));
    }

    @Test
    void withoutTheCapabilityFreshValuesAreRead() throws Exception {
        List<String> lines = frame("capability=false", "HUMANOID_DAMAGE_SYSTEM=true");
        // With no capability attached the readout is 0, in pure red, and 0/100 is 6 px narrower
        // than 65/100, so it starts 3 px further right.
        assertEquals("text \"0/100\" at 152,191 color FFFF0000 shadow", drawn("text", lines).get(0));
        assertEquals(2 + 5, glass(lines).size());
        assertEquals(10 * 5, fills("FF444444", lines));
    }
}

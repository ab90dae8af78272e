/*
 * Checks what a launch sets up, using the Player start and restart helpers. Before each launch the
 * test fixes the default locale and the stored preferences. It then reads the chosen language, the
 * clue count, the sound setting, the texts, the first screen and the log tags. The language is
 * chosen in this order: a stored language, then the device's if it is listed, then the default.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.symenia.games.wordfinddeluxe.localization.TextManager;
import com.symenia.games.wordfinddeluxe.screen.TitleScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

/**
 * Launch: language choice, first-launch clues, texts, sound, banner and tracker.
 */
public class LaunchTest extends Player {

    @Test
    public void launchShowsTitleScreenWithSavedSettings() {
        // Fixes the device language, so the result does not depend on the machine running the
        // test.
        Locale.setDefault(Locale.US);
        start();

        assertTrue(screen() instanceof TitleScreen);
        assertEquals("en", game().language);
        // The chosen language is stored, which lets later launches keep it.
        assertEquals("en", prefs().getString("language", null));
        assertEquals(3, (int) game().getNumClues());
        // A first launch grants the clues from the game parameters and stores them.
        assertEquals(3, prefs().getInt("numClues", -1));
        assertTrue(game().isSoundEnabled());
        assertEquals("Level", game().textManager.getText("gamescreen.level"));
        assertNotNull(find("Animals - Easy"));
        // The banner and the tracker each write under their own log tag, Ads and Analytics.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("Analytics").isEmpty());
    }

    @Test
    public void savedLanguageWinsOverTheDevices() {
        Locale.setDefault(Locale.US);
        // A stored language takes precedence over the US locale set just before.
        prefs().edit().putString("language", "es").commit();
        start();

        assertEquals("es", game().language);
        assertNotNull(find("Animales - Fácil"));
    }

    @Test
    public void deviceLanguageIsTakenOnlyWhenListed() {
        Locale.setDefault(new Locale("es", "ES"));
        start();
        assertEquals("es", game().language);

        // Clears the stored choice. Otherwise the Spanish saved by the first launch would take
        // precedence.
        prefs().edit().clear().commit();
        // French is not a listed language, so the game uses the default, English.
        Locale.setDefault(Locale.FRANCE);
        restart();
        assertEquals("en", game().language);
        assertEquals("en", prefs().getString("language", null));
        // Puts the US locale back so later tests start from the same default.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void laterLaunchesKeepTheStoredClues() {
        start();
        gl(() -> {
            game().useClue();
            return null;
        });
        // The restart reads the stored count rather than granting three clues again.
        restart();

        assertEquals(2, (int) game().getNumClues());
    }

    @Test
    public void textsOfAnUnlistedLanguageFallBackToEnglish() {
        start();

        // Text lookups for an unlisted language return the English text.
        assertEquals("Level", gl(() -> TextManager.create("fr").getText("gamescreen.level")));
    }
}

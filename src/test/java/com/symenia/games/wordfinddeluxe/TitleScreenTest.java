/*
 * Checks the title screen through taps: category buttons, their completion percentage and style,
 * the sound switch, the language flags and the back dialog. Progress is set by calling
 * levelComplete on the GL thread. Preferences are checked across a restart to show that settings
 * are stored.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symenia.games.wordfinddeluxe.device.Device;
import com.symenia.games.wordfinddeluxe.screen.CategoryScreen;
import com.symenia.games.wordfinddeluxe.screen.TitleScreen;

import org.junit.Test;

/**
 * The title screen's categories, sound, language and exit, and CategoryButton's
 * percentage and complete style.
 */
public class TitleScreenTest extends Player {

    /**
     * Marks the levels cleared on the GL thread, then builds a new TitleScreen so the buttons show
     * the new percentages.
     */
    private void clear(String category, String subcategory, int... levels) {
        gl(() -> {
            for (int level : levels) {
                game().levelComplete(category, subcategory, level);
            }
            game().setScreen(new TitleScreen(game()));
            return null;
        });
    }

    @Test
    public void categoryButtonOpensItsCategory() {
        start();
        assertNotNull(find("Food - Medium"));

        tap("Animals - Easy");

        assertTrue(screen() instanceof CategoryScreen);
        assertEquals("Animals", ((CategoryScreen) screen()).categoryName);
    }

    @Test
    public void percentageIsTruncatedAndAFullCategoryTakesTheCompleteStyle() {
        start();
        assertNotNull(find("0%"));

        clear("Animals", "Farm", 1, 2);
        clear("Food", "Fruit", 1, 2, 3);
        clear("Food", "Bakery", 1, 2, 3);

        // The 33% and 100% labels are found by their text; their parents' atlas regions then show
        // which button style each one takes.
        assertNotNull(find("33%"));
        assertNotNull(find("100%"));
        assertEquals("categoryButtonComplete", Device.name(find("100%").getParent()));
        assertEquals("categoryButton", Device.name(find("33%").getParent()));
    }

    @Test
    public void soundSwitchesAndStaysSwitchedAfterARestart() {
        start();

        tap("soundOnButton");

        assertFalse(game().isSoundEnabled());
        assertFalse(game().soundManager.isActive());
        // Turning sound off stores soundDisabled as true. The restart below reads it back into a
        // muted game that shows the off button.
        assertTrue(prefs().getBoolean("soundDisabled", false));
        restart();
        assertFalse(game().isSoundEnabled());
        assertNotNull(find("soundOffButton"));

        tap("soundOffButton");
        assertTrue(game().soundManager.isActive());
        assertNotNull(find("soundOnButton"));
    }

    @Test
    public void languageSwitchesDataTextsAndProgressAndStays() {
        start();
        // Progress is kept per language: after the switch the English 50% is not shown, and it
        // comes back with English.
        clear("Animals", "Farm", 1, 2, 3);
        assertNotNull(find("50%"));

        tap("spanishFlag");

        assertNotNull(find("Animales - Fácil"));
        assertNull(find("50%"));
        assertEquals("Nivel", game().textManager.getText("gamescreen.level"));
        // The chosen language is stored and applied again after the restart.
        assertEquals("es", prefs().getString("language", null));
        restart();
        assertEquals("es", game().language);

        tap("englishFlag");
        assertNotNull(find("50%"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();

        // Back opens a confirmation. No closes it and leaves the activity running; Yes finishes
        // the activity.
        device.back();
        assertNotNull(find("Leave the game?"));
        tap("noButton");
        assertNull(find("Leave the game?"));
        assertFalse(device.activity.isFinishing());

        device.back();
        tap("yesButton");
        assertTrue(device.activity.isFinishing());
    }
}

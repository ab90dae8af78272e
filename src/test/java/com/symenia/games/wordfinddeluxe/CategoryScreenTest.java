/*
 * Drives the category screen through the shared Player helpers. Progress is set up by calling
 * levelComplete inside gl before any screen is opened. The tests then tap labels by their text and
 * read the resulting screen. They cover progress labels, button styles, the level a subcategory
 * opens, and both ways back.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.symenia.games.wordfinddeluxe.device.Device;
import com.symenia.games.wordfinddeluxe.screen.GameScreen;
import com.symenia.games.wordfinddeluxe.screen.TitleScreen;

import org.junit.Test;

/**
 * A category's subcategories with their progress, and the way back.
 */
public class CategoryScreenTest extends Player {

    @Test
    public void subcategoryOpensItsFirstUnclearedLevel() {
        start();
        // Progress changes go through gl(...), like every other direct call to the game in these
        // tests.
        gl(() -> {
            game().levelComplete("Animals", "Wild", 1);
            return null;
        });
        tap("Animals - Easy");
        assertNotNull(find("Animals"));
        assertNotNull(find("Farm"));
        // Wild has one of its three levels cleared, so its label reads "1/3". The title label
        // shows the bare category name.
        assertNotNull(find("1/3"));

        tap("Wild");

        GameScreen screen = gameScreen();
        assertEquals("Wild", screen.subcategoryName);
        // Level 1 is cleared, so the game screen starts at level 2.
        assertEquals(2, screen.currLevel);
        assertNotNull(find("Level 2"));
    }

    @Test
    public void aClearedSubcategoryTakesTheCompleteStyle() {
        start();
        gl(() -> {
            // Clearing all three Bakery levels makes its button complete, while the other
            // subcategory stays at 0/3.
            for (int level = 1; level <= 3; level++) {
                game().levelComplete("Food", "Bakery", level);
            }
            return null;
        });

        tap("Food - Medium");

        // The parent of a progress label is its subcategory button, whose style name shows whether
        // it is complete.
        assertEquals("categoryButtonComplete", Device.name(find("3/3").getParent()));
        assertEquals("categoryButton", Device.name(find("0/3").getParent()));

        tap("Bakery");
        assertNotNull(find("Level 3"));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheTitleScreen() {
        start();
        tap("Animals - Easy");
        tap("backButton");
        assertTrue(screen() instanceof TitleScreen);

        tap("Animals - Easy");
        // The second path uses the device's back key instead of the on-screen button.
        device.back();
        assertTrue(screen() instanceof TitleScreen);
    }
}

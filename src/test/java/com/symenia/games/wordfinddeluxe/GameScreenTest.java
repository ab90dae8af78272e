/*
 * Plays through the game screen's popups and level flow with the Player helpers. Each test starts
 * the game, opens a subcategory, and then taps named actors, spells words or completes a level. It
 * checks the screen state, the visible labels and the stored preferences. Counters such as
 * levelsCompletedCounter and the clue count are set directly, so that the reward and rate-us
 * thresholds come next.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.symenia.games.wordfinddeluxe.enums.GameScreenState;
import com.symenia.games.wordfinddeluxe.screen.CategoryScreen;
import com.symenia.games.wordfinddeluxe.screen.GameScreen;

import org.junit.Test;

import java.util.List;

/**
 * The game screen's words-found popup, clues, leaving and resuming a level, and rate us.
 */
public class GameScreenTest extends Player {

    /**
     * Uses the game's own useClue and addClue one step at a time until the count matches, so the
     * stored value stays in step with the game.
     */
    private void setClues(int clues) {
        gl(() -> {
            while (game().getNumClues() > clues) {
                game().useClue();
            }
            while (game().getNumClues() < clues) {
                game().addClue();
            }
            return null;
        });
    }

    @Test
    public void wordsFoundPopupListsTheWordsAndCloses() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        // Spelling one real word from the level gives the popup something to list.
        String word = level(screen).getWords().get(2);
        spell(word);
        // Waits until the word-found state ends before opening the popup.
        waitForPlay(screen);

        tap("wordsFoundButton");
        assertEquals(GameScreenState.WORD_FOUND_POPUP, screen.state);
        assertNotNull(find("Words found"));
        assertNotNull(find(word));
        tap("noButton");
        assertNull(find("Words found"));

        tap("wordsFoundButton");
        assertNotNull(find("backgroundLayer"));
        // The back key closes the popup and returns the screen to play, just as the no button
        // does.
        device.back();
        assertNull(find("Words found"));
        assertEquals(GameScreenState.IN_PLAY, screen.state);
    }

    @Test
    public void clueSpendsOneAndRevealsAWordHeldThreeSeconds() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        // The first launch grants three clues, and the label shows that count.
        assertNotNull(find("3"));

        tap("clueButton");
        assertNotNull(find("Use a clue?"));
        tap("noButton");
        assertNull(find("Use a clue?"));
        // Declining the clue keeps the count, and the popup closes.
        assertEquals(3, (int) game().getNumClues());

        tap("clueButton");
        tap("yesButton");
        assertEquals(GameScreenState.WORD_FOUND, screen.state);
        assertEquals(1, screen.wordsFound.size());
        // Using a clue is saved straight away under numClues.
        assertEquals(2, prefs().getInt("numClues", -1));
        assertNotNull(find("2"));
        // Halfway through the three seconds, the revealed word still holds the screen in
        // WORD_FOUND.
        device.waitSeconds(1.5f);
        assertEquals(GameScreenState.WORD_FOUND, screen.state);
        waitForPlay(screen);
        // The revealed word counts as found, so one of the level's four words shows.
        assertNotNull(find("1 / 4"));
    }

    @Test
    public void withNoCluesAndNoStoreTheClueButtonOpensNothing() {
        start();
        // At zero clues the button opens no confirmation, and the state stays IN_PLAY.
        setClues(0);
        GameScreen screen = open("Animals - Easy", "Farm");
        assertNotNull(find("0"));

        tap("clueButton");

        assertEquals(GameScreenState.IN_PLAY, screen.state);
        assertNull(find("Use a clue?"));
    }

    @Test
    public void everyFifthCompletionAwardsAClueBelowNine() {
        start();
        open("Animals - Easy", "Farm");
        // With the counter at 4, the next completion is the fifth, which raises the clues from 3
        // to 4 and shows "+1".
        game().levelsCompletedCounter = 4;
        completeLevel();
        assertEquals(4, (int) game().getNumClues());
        assertNotNull(find("+1"));

        tap("forwardButton");
        // At nine clues the tenth completion grants nothing, so no "+1" appears.
        setClues(9);
        game().levelsCompletedCounter = 9;
        completeLevel();
        assertEquals(9, (int) game().getNumClues());
        assertNull(find("+1"));
    }

    @Test
    public void leavingALevelSavesItAndReopeningRestoresIt() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        String word = level(screen).getWords().get(1);
        spell(word);
        waitForPlay(screen);
        // The grid is captured after the word is found, so the check covers the letters the word
        // removed.
        String grid = grid(screen);

        tap("backButton");
        assertTrue(screen() instanceof CategoryScreen);
        // The saved-state key is made of the category, subcategory, level number and language.
        assertNotNull(prefs().getString("savedState-Animals-Farm-1-en", null));

        // The test is already on the category screen, whose title reads "Animals".
        GameScreen reopened = open("Animals", "Farm");
        assertEquals(List.of(word), reopened.wordsFound);
        assertEquals(grid, grid(reopened));
        assertNotNull(find("1 / 4"));
    }

    @Test
    public void backKeyAfterCompletionSavesAndLeaves() {
        start();
        open("Animals - Easy", "Farm");
        completeLevel();

        device.back();

        assertTrue(screen() instanceof CategoryScreen);
        // The saved state of a completed level includes its found words.
        assertTrue(prefs().getString("savedState-Animals-Farm-1-en", "").contains("wordsFound"));
        // After completion, reopening the subcategory starts at level 2.
        assertEquals(2, open("Animals", "Farm").currLevel);
    }

    /**
     * The letters still on the stage, column by column.
     */
    private String grid(GameScreen screen) {
        // Encodes the grid column by column: each shown letter as its text, each removed letter as
        // ".", and "|" after each column.
        return gl(() -> {
            StringBuilder grid = new StringBuilder();
            for (int col = 0; col < screen.letterLabels.length; col++) {
                for (int row = 0; row < screen.letterLabels[col].length; row++) {
                    boolean shown = screen.stage.getActors().contains(screen.letterLabels[col][row], true);
                    grid.append(shown ? screen.letterLabels[col][row].getText() : ".");
                }
                grid.append('|');
            }
            return grid.toString();
        });
    }

    @Test
    public void rateUsStacksOverTheTwentiethCompletionAndYesOpensTheStore() {
        start();
        open("Animals - Easy", "Farm");
        // With the counter at 19, the next completion is the twentieth, so rate us appears over
        // the level-completed popup.
        game().levelsCompletedCounter = 19;
        completeLevel();
        assertNotNull(find("Level completed!"));
        assertNotNull(find("Do you like the game? Rate us!"));

        tap("yesButton");

        assertNull(find("Do you like the game? Rate us!"));
        assertTrue(prefs().getBoolean("appRated", false));
        // Yes records appRated and starts an activity whose data is the app's store page.
        Intent intent = shadowOf(device.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.symenia.games.wordfinddeluxe", intent.getDataString());
    }

    @Test
    public void rateUsNoClosesItAndARatedGameIsNotAskedAgain() {
        start();
        open("Animals - Easy", "Farm");
        game().levelsCompletedCounter = 19;
        completeLevel();
        tap("noButton");
        assertNull(find("Do you like the game? Rate us!"));
        // No closes the popup without recording appRated.
        assertFalse(prefs().getBoolean("appRated", false));

        // With appRated already set, another twentieth completion does not ask again.
        prefs().edit().putBoolean("appRated", true).commit();
        tap("forwardButton");
        game().levelsCompletedCounter = 19;
        completeLevel();
        assertNull(find("Do you like the game? Rate us!"));
    }
}

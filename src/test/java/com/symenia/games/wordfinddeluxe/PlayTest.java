/*
 * Drives one level of the word game through real touches and checks the rules the letter grid
 * keeps. Each test starts the game through Player and opens a subcategory from the title screen.
 * It then either drags words with spell or calls the screen's validateWord directly on the GL
 * thread. Reads of screen state go through gl, and waits for the word-found pause go through
 * until, because the game updates on its own thread.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.symenia.games.wordfinddeluxe.device.Display;
import com.symenia.games.wordfinddeluxe.enums.GameScreenState;
import com.symenia.games.wordfinddeluxe.enums.LetterLabelState;
import com.symenia.games.wordfinddeluxe.go.leveldata.LevelGO;
import com.symenia.games.wordfinddeluxe.screen.CategoryScreen;
import com.symenia.games.wordfinddeluxe.screen.GameScreen;
import com.symenia.games.wordfinddeluxe.ui.LetterLabel;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Playing a level, and the letter and grid rules it rests on.
 */
public class PlayTest extends Player {

    /**
     * Counts the grid's letters on the GL thread. With a null state it counts those still attached
     * to the stage, matched by identity; otherwise it counts those in the given state. The null
     * case shows found letters leaving the stage.
     */
    private int letters(GameScreen screen, LetterLabelState state) {
        return gl(() -> {
            int count = 0;
            for (LetterLabel[] column : screen.letterLabels) {
                for (LetterLabel letter : column) {
                    count += state == null ? (screen.stage.getActors().contains(letter, true) ? 1 : 0) : (letter.getState() == state ? 1 : 0);
                }
            }
            return count;
        });
    }

    /**
     * Reads the private blinkActive flag by reflection, so the field must be declared on the
     * object's own class; a field inherited from a superclass gives NoSuchFieldException. It is
     * read from the test thread, not through gl.
     */
    private static boolean blinkOn(Object owner) throws Exception {
        Field field = owner.getClass().getDeclaredField("blinkActive");
        field.setAccessible(true);
        return field.getBoolean(owner);
    }

    @Test
    public void draggingEveryWordCompletesTheLevel() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        LevelGO level = level(screen);
        assertNotNull(find("0 / 4"));
        int onStage = letters(screen, null);
        String first = level.getWords().get(0);

        // After the drag the screen should sit in its word-found pause, with as many letters
        // blinking as the word has.
        spell(first);
        assertEquals(GameScreenState.WORD_FOUND, screen.state);
        assertEquals(first.length(), letters(screen, LetterLabelState.BLINKING));
        // A blinking letter from the first column, where the word's first letter was taken, so
        // that its own blink flag can be sampled.
        LetterLabel blinking = gl(() -> {
            for (LetterLabel letter : screen.letterLabels[0]) {
                if (letter.getState() == LetterLabelState.BLINKING) {
                    return letter;
                }
            }
            return null;
        });
        // Latches, for the screen and for that letter, whether the blink flag was ever seen off
        // during the pause; it is an array because the lambda cannot assign a captured local.
        boolean[] dark = new boolean[2];
        until(() -> {
            dark[0] |= !blinkOn(screen);
            dark[1] |= !blinkOn(blinking);
            return screen.state != GameScreenState.WORD_FOUND;
        });
        assertTrue("the lines and letters blink before the pause ends", dark[0] && dark[1]);
        assertNotNull(find("1 / 4"));
        // Once the pause ends, the found word's letters are gone from the stage, so the count
        // drops by exactly the word's length.
        assertEquals(onStage - first.length(), letters(screen, null));

        // Words 1 to 3 are the rest of the four the counter announced. Each one waits out its
        // pause, so the next drag is not made during it.
        for (String word : level.getWords().subList(1, 4)) {
            spell(word);
            waitForPlay(screen);
        }
        assertEquals(GameScreenState.LEVEL_COMPLETE, screen.state);
        assertNotNull(find("Level completed!"));
        // Progress is written both to the English save string in preferences and to the first
        // level of the first subcategory of the first category in the in-memory save data.
        assertTrue(prefs().getString("savedLevels-en", "").contains("levelCleared:true"));
        assertTrue(game().savedData.getSaveData().getCategories().get(0).getSubcategories().get(0).getLevels().get(0).isLevelCleared());

        // Next opens level 2 of the same subcategory.
        tap("forwardButton");
        assertEquals(2, gameScreen().currLevel);
    }

    @Test
    public void nextAfterTheLastLevelOpensTheCategoryScreen() {
        start();
        // Levels 1 and 2 are marked cleared on the GL thread before opening, so the subcategory
        // opens at level 3.
        gl(() -> {
            game().levelComplete("Food", "Fruit", 1);
            game().levelComplete("Food", "Fruit", 2);
            return null;
        });
        GameScreen screen = open("Food - Medium", "Fruit");
        assertEquals(3, screen.currLevel);
        completeLevel();

        tap("forwardButton");

        assertTrue(screen() instanceof CategoryScreen);
        assertNotNull(find("3/3"));
    }

    @Test
    public void aColumnTakesALetterOnlyAfterThePreviousOne() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        LetterLabel second = screen.letterLabels[1][0];
        // Stage y runs up from the bottom and touch y runs down from the top. The letter's
        // vertical centre in touch coordinates is therefore the height, minus its bottom, minus
        // half its height.
        float y = Display.HEIGHT - second.getY() - second.getHeight() / 2;

        // A short drag inside the second column's first letter, with nothing chosen in the first
        // column.
        device.drag(second.getX() + 20, y, second.getX() + 40, y);

        assertEquals(LetterLabelState.IDLE, second.getState());
        assertEquals("", gl(() -> screen.wordLabels[1].getText().toString()));
    }

    @Test
    public void leavingALetterToTheLeftDeselectsIt() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        LetterLabel first = screen.letterLabels[0][0];
        LetterLabel second = screen.letterLabels[1][0];
        float y = Display.HEIGHT - first.getY() - first.getHeight() / 2;

        // The finger goes down in the first letter, right into the second, then back into the
        // first; the return must undo only the second letter.
        device.drag(first.getX() + 40, y, second.getX() + 40, y, first.getX() + 40, y);

        assertEquals(LetterLabelState.SELECTED, first.getState());
        assertEquals(LetterLabelState.IDLE, second.getState());
        assertEquals(first.getText().toString(), gl(() -> screen.wordLabels[0].getText().toString()));
        assertEquals("", gl(() -> screen.wordLabels[1].getText().toString()));
    }

    @Test
    public void otherStringsAndWordsFoundAgainDoNothing() {
        start();
        GameScreen screen = open("Animals - Easy", "Farm");
        String word = level(screen).getWords().get(0);

        // A three-letter prefix of a word is expected to match no word, so play goes on and
        // nothing is recorded.
        spell(word.substring(0, 3));
        assertEquals(GameScreenState.IN_PLAY, screen.state);
        assertTrue(screen.wordsFound.isEmpty());

        // Validating the same word twice records it once.
        gl(() -> {
            screen.validateWord(word);
            screen.validateWord(word);
            return null;
        });
        assertEquals(1, screen.wordsFound.size());
    }

    @Test
    public void eachColumnHoldsThatPositionsLettersAndNoRowSpellsAWord() {
        start();
        GameScreen screen = open("Animals - Easy", "Wild");
        List<String> words = level(screen).getWords();

        // letterLabels is indexed column then row, with one row per word. Sorting both sides
        // compares each column as a multiset. For the words CAT and HORSE, column 3 expects - and
        // S in any order; the dash fills in for a word too short to reach that column.
        for (int col = 0; col < screen.letterLabels.length; col++) {
            List<String> expected = new ArrayList<String>();
            List<String> actual = new ArrayList<String>();
            for (int row = 0; row < words.size(); row++) {
                expected.add(col < words.get(row).length() ? words.get(row).substring(col, col + 1) : "-");
                actual.add(screen.letterLabels[col][row].getText().toString());
            }
            Collections.sort(expected);
            Collections.sort(actual);
            assertEquals(expected, actual);
        }
        // Reading straight across any row must not give one of the level's words, so the letters
        // are not left in word order.
        for (int row = 0; row < words.size(); row++) {
            StringBuilder rowText = new StringBuilder();
            for (LetterLabel[] column : screen.letterLabels) {
                rowText.append(column[row].getText());
            }
            assertFalse(words.contains(rowText.toString()));
        }
    }
}

/*
 * Shared base for the Robolectric game tests: a test calls start to launch the game on a Device,
 * and the @After hook quits it. The game runs on its own GL thread, so reads and changes of game
 * objects go through gl. Waits poll a condition there through until while the main looper keeps
 * running. Actors are found by label text or atlas region name with Device.name and touched at
 * their centres, with stage coordinates flipped into touch coordinates. spell and completeLevel
 * build on these to find words by dragging or directly.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.symenia.games.wordfinddeluxe.device.Device;
import com.symenia.games.wordfinddeluxe.device.Display;
import com.symenia.games.wordfinddeluxe.enums.GameScreenState;
import com.symenia.games.wordfinddeluxe.enums.LetterLabelState;
import com.symenia.games.wordfinddeluxe.go.leveldata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.leveldata.LevelGO;
import com.symenia.games.wordfinddeluxe.go.leveldata.SubcategoryGO;
import com.symenia.games.wordfinddeluxe.screen.GameScreen;
import com.symenia.games.wordfinddeluxe.screen.Screen;
import com.symenia.games.wordfinddeluxe.ui.LetterLabel;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests share: the game on the Device stand-in, and a player who finds actors on the
 * screen by their text or atlas region and touches them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Player {
    /**
     * Null until start is called. After a quit it stays set, and Device.quit returns at once when
     * called again.
     */
    protected Device device;

    /**
     * Tests that never call start leave device null, so nothing is quit.
     */
    @After
    public void quit() {
        if (device != null) {
            device.quit();
        }
    }

    protected void start() {
        device = Device.start();
    }

    /**
     * Quits and launches a new game within the same test. Shared preferences survive, which is how
     * the tests check that settings persist.
     */
    protected void restart() {
        device.quit();
        start();
    }

    protected WordFindDeluxeGame game() {
        return device.game();
    }

    /**
     * Blocks until the task has run on the GL thread; an exception inside it surfaces as an
     * AssertionError carrying its cause.
     */
    protected <T> T gl(Callable<T> task) {
        return device.onGl(task);
    }

    /**
     * The condition runs on the GL thread at each poll, so it sees game state between frames.
     * Device gives up with an AssertionError after 30 seconds.
     */
    protected void until(Callable<Boolean> condition) {
        device.waitUntil(() -> gl(condition));
    }

    /**
     * The preferences file that the tests read stored game values from, and write to before start
     * in order to seed them.
     */
    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wordFindDeluxePreferences", Context.MODE_PRIVATE);
    }

    protected Screen screen() {
        return gl(() -> (Screen) game().getScreen());
    }

    protected GameScreen gameScreen() {
        return (GameScreen) screen();
    }

    /**
     * The visible actor on the screen with this text or atlas region, or null.
     */
    protected Actor find(String name) {
        return gl(() -> find(((Screen) game().getScreen()).stage.getRoot(), name));
    }

    /**
     * Searches depth first in child order and returns the first match. An invisible actor is
     * neither matched nor searched, so nothing inside a hidden group is found.
     */
    private static Actor find(Group group, String name) {
        for (Actor actor : group.getChildren()) {
            if (actor.isVisible() && name.equals(Device.name(actor))) {
                return actor;
            }
            Actor found = actor instanceof Group && actor.isVisible() ? find((Group) actor, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected void tap(String name) {
        Actor actor = find(name);
        assertNotNull(name + " is not on the screen", actor);
        // The centre is computed in stage coordinates on the GL thread; its y is then flipped
        // because touch y grows downward.
        Vector2 centre = gl(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        device.tap(centre.x, Display.HEIGHT - centre.y);
    }

    /**
     * Opens a subcategory's game screen from the title screen.
     */
    protected GameScreen open(String categoryLabel, String subcategory) {
        // The second lookup runs only after the first tap has been dispatched and frames have been
        // drawn, so it finds the button on the category screen.
        tap(categoryLabel);
        tap(subcategory);
        return gameScreen();
    }

    /**
     * Matches the level data by the screen's category name, subcategory name and level number;
     * gives null when none matches.
     */
    protected LevelGO level(GameScreen screen) {
        return gl(() -> {
            for (CategoryGO category : game().levelData.getLevelDataGO().getCategories()) {
                for (SubcategoryGO subcategory : category.getSubcategories()) {
                    for (LevelGO level : subcategory.getLevels()) {
                        if (category.getCategoryName().equals(screen.categoryName)
                                && subcategory.getSubCategoryName().equals(screen.subcategoryName)
                                && level.getLevelNumber() == screen.currLevel) {
                            return level;
                        }
                    }
                }
            }
            return null;
        });
    }

    /**
     * Drags one finger across the grid, one letter a column, to spell the word: right out of each
     * letter, along the gap between columns to the next letter's row, and into it.
     */
    protected void spell(String word) {
        GameScreen screen = gameScreen();
        // Builds x, y pairs on the GL thread. In each column it takes the first non-disabled
        // letter whose first character matches; a column with no match adds no points.
        float[] points = gl(() -> {
            List<Float> path = new ArrayList<Float>();
            for (int col = 0; col < word.length(); col++) {
                for (LetterLabel letter : screen.letterLabels[col]) {
                    if (letter.getState() != LetterLabelState.DISABLED && letter.getText().charAt(0) == word.charAt(col)) {
                        float x = letter.getX() + letter.getWidth() / 2;
                        float y = Display.HEIGHT - letter.getY() - letter.getHeight() / 2;
                        if (col > 0) {
                            // The gap lies left of the letter by 5% of lineWidth. Once this x is
                            // added, the previous y sits two places back, so the finger first
                            // moves right at its old height, then along the gap to the new row,
                            // then into the letter's centre.
                            float gap = letter.getX() - screen.lineWidth * 0.05f;
                            path.add(gap);
                            path.add(path.get(path.size() - 2));
                            path.add(gap);
                            path.add(y);
                        }
                        path.add(x);
                        path.add(y);
                        break;
                    }
                }
            }
            float[] result = new float[path.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = path.get(i);
            }
            return result;
        });
        device.drag(points);
    }

    /**
     * Finds every word of the level at once, as the drags would, and waits for the level's end.
     */
    protected void completeLevel() {
        // Calls validateWord for every word on the GL thread without any touches, then waits until
        // the screen reports the level complete.
        GameScreen screen = gameScreen();
        LevelGO level = level(screen);
        gl(() -> {
            for (String word : level.getWords()) {
                screen.validateWord(word);
            }
            return null;
        });
        until(() -> screen.state == GameScreenState.LEVEL_COMPLETE);
    }

    /**
     * Returns once the word-found pause is over, whatever state follows, LEVEL_COMPLETE included.
     */
    protected void waitForPlay(GameScreen screen) {
        until(() -> screen.state != GameScreenState.WORD_FOUND);
    }
}

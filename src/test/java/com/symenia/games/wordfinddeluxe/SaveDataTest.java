/*
 * Checks that erasing data empties the preferences and the save data. It also checks that stored
 * progress is applied to levels by category name, subcategory name and level number. Both tests
 * read progress through cleared, which walks the in-memory save data.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symenia.games.wordfinddeluxe.go.savedata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedata.LevelGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SubcategoryGO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Erasing data, and how stored progress is matched to the level data.
 */
public class SaveDataTest extends Player {

    /**
     * One entry, made of category, subcategory and level number, for each cleared level, in the
     * save data's own order.
     */
    private List<String> cleared() {
        List<String> cleared = new ArrayList<String>();
        for (CategoryGO category : game().savedData.getSaveData().getCategories()) {
            for (SubcategoryGO subcategory : category.getSubcategories()) {
                for (LevelGO level : subcategory.getLevels()) {
                    if (level.isLevelCleared()) {
                        cleared.add(category.getCategoryName() + " " + subcategory.getSubcategoryName() + " " + level.getLevelNumber());
                    }
                }
            }
        }
        return cleared;
    }

    @Test
    public void eraseDataClearsEveryStoredValue() {
        start();
        open("Animals - Easy", "Farm");
        // Clearing a level, leaving the game screen, turning sound off and rating the app write
        // several values, so the erase has something to remove.
        completeLevel();
        device.back();
        gl(() -> {
            game().setSoundEnabled(false);
            game().rateApp();
            return null;
        });
        assertFalse(cleared().isEmpty());

        gl(() -> {
            game().eraseData();
            return null;
        });

        assertTrue(prefs().getAll().isEmpty());
        assertTrue(cleared().isEmpty());
        // Erasing rebuilds the save data instead of emptying it: 12 level entries remain, none of
        // them cleared.
        assertEquals(12, game().savedData.getSaveData().getCategories().stream()
                .flatMap(category -> category.getSubcategories().stream()).mapToInt(sub -> sub.getLevels().size()).sum());
    }

    @Test
    public void storedProgressIsMatchedByNamesAndNumbersNotByPlace() {
        // Written before start so the game reads it at launch. The JSON lists Food before Animals
        // and Wild's level 2 before level 1, and the level stored as not cleared must stay
        // uncleared.
        prefs().edit().putString("savedLevels-en", "{\"saveData\":{\"categories\":["
                + "{\"categoryName\":\"Food\",\"subcategories\":[{\"subcategoryName\":\"Bakery\",\"levels\":["
                + "{\"levelNumber\":3,\"levelCleared\":true}]}]},"
                + "{\"categoryName\":\"Animals\",\"subcategories\":[{\"subcategoryName\":\"Wild\",\"levels\":["
                + "{\"levelNumber\":2,\"levelCleared\":true},{\"levelNumber\":1,\"levelCleared\":false}]}]}]}}").commit();

        start();

        // The result follows the save data's order, not the order in which the progress was
        // stored.
        assertEquals(List.of("Animals Wild 2", "Food Bakery 3"), cleared());
    }
}

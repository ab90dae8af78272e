/*
 * Persists game progress and settings in one libGDX Preferences store. Level progress is kept as a
 * JSON string per language. getSaveData rebuilds a fresh all-uncleared tree from the game's level
 * data and copies in cleared flags from the stored tree, so the result is always shaped by the
 * current level list. Per-level play state is stored under keys built from category, subcategory,
 * level number and language. Every setter flushes at once, so no separate commit call is needed.
 */
package com.symenia.games.wordfinddeluxe.savedata;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.go.savedata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedata.LevelGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SaveDataGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SaveDataJSONGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SubcategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedstate.SavedStateGO;

import java.util.ArrayList;

public class SaveDataManager {
    private WordFindDeluxeGame game;
    private Preferences prefs;
    private Json json;
    /**
     * Scratch holders for the pair being compared in getSaveData's loops; they carry no meaning
     * between calls.
     */
    private CategoryGO category;
    private CategoryGO savedCategory;
    private SubcategoryGO subcategory;
    private SubcategoryGO savedSubcategory;
    private LevelGO level;
    private LevelGO savedLevel;

    public SaveDataManager(WordFindDeluxeGame game) {
        this.game = game;
        prefs = Gdx.app.getPreferences("wordFindDeluxePreferences");
        json = new Json();
    }

    /**
     * Returns a tree shaped by the current level data, with cleared flags taken from the stored
     * JSON for this language; with nothing stored, every level is uncleared.
     */
    public SaveDataJSONGO getSaveData() {
        SaveDataJSONGO result = createBlankData();
        String savedLevelsString = prefs.getString("savedLevels-" + game.language);

        if(savedLevelsString != null && !"".equals(savedLevelsString)) {
            SaveDataJSONGO savedData = json.fromJson(SaveDataJSONGO.class, savedLevelsString);

            //match levels from saved data
            for(int i = 0; i < result.getSaveData().getCategories().size(); i++) {
                // Categories and subcategories are matched by name and levels by number, not by
                // position, so reordered data still lines up. Stored entries with no match are
                // dropped, and a level absent from storage keeps false. If stored data holds two
                // entries with the same name or number, the later one's flag wins.
                for(int j = 0; j < savedData.getSaveData().getCategories().size(); j++) {
                    category = result.getSaveData().getCategories().get(i);
                    savedCategory = savedData.getSaveData().getCategories().get(j);
                    if(category.getCategoryName().equals(savedCategory.getCategoryName())) {
                        for(int k = 0; k < category.getSubcategories().size(); k++) {
                            for(int l = 0; l < savedCategory.getSubcategories().size(); l++) {
                                subcategory = category.getSubcategories().get(k);
                                savedSubcategory = savedCategory.getSubcategories().get(l);
                                if(subcategory.getSubcategoryName().equals(savedSubcategory.getSubcategoryName())) {
                                    for(int m = 0; m < subcategory.getLevels().size(); m++) {
                                        for(int n = 0; n < savedSubcategory.getLevels().size(); n++) {
                                            level = subcategory.getLevels().get(m);
                                            savedLevel = savedSubcategory.getLevels().get(n);
                                            // For example, stored level 3 marked cleared under the
                                            // same category and subcategory names sets level 3
                                            // here to cleared, whatever its index in either list.
                                            if(level.getLevelNumber() == savedLevel.getLevelNumber()) {
                                                level.setLevelCleared(savedLevel.isLevelCleared());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }

        return result;
    }

    /**
     * Builds the progress tree by walking game.levelData category by subcategory by level, copying
     * names and level numbers and marking every level uncleared. New lists and nodes are created
     * throughout, so the result's structure is separate from the level data.
     */
    private SaveDataJSONGO createBlankData() {
        SaveDataJSONGO result = new SaveDataJSONGO();
        SaveDataGO saveData = new SaveDataGO();
        ArrayList<CategoryGO> categories = new ArrayList<CategoryGO>();
        CategoryGO category;
        SubcategoryGO subCategory;
        LevelGO level;

        //building category list
        for(int i = 0; i < game.levelData.getLevelDataGO().getCategories().size(); i++) {
            category = new CategoryGO();
            ArrayList<SubcategoryGO> subcategories = new ArrayList<SubcategoryGO>();

            category.setCategoryName(game.levelData.getLevelDataGO().getCategories().get(i).getCategoryName());
            //building sub category list
            for(int j = 0; j < game.levelData.getLevelDataGO().getCategories().get(i).getSubcategories().size(); j++) {
                subCategory = new SubcategoryGO();
                ArrayList<LevelGO> levels = new ArrayList<LevelGO>();

                subCategory.setSubcategoryName(game.levelData.getLevelDataGO().getCategories().get(i).getSubcategories().get(j).getSubCategoryName());
                //building level list
                for(int k = 0; k < game.levelData.getLevelDataGO().getCategories().get(i).getSubcategories().get(j).getLevels().size(); k++) {
                    level = new LevelGO();
                    level.setLevelCleared(false);
                    level.setLevelNumber(game.levelData.getLevelDataGO().getCategories().get(i).getSubcategories().get(j).getLevels().get(k).getLevelNumber());
                    levels.add(level);
                }

                subCategory.setLevels(levels);

                subcategories.add(subCategory);
            }

            category.setSubcategories(subcategories);
            categories.add(category);
        }

        saveData.setCategories(categories);
        result.setSaveData(saveData);

        return result;
    }

    /**
     * Serializes game.savedData under the current language's key, so changing game.language before
     * saving writes to another slot.
     */
    public void saveData() {
        String textData = json.toJson(game.savedData);
        prefs.putString("savedLevels-" + game.language, textData);
        prefs.flush();
    }

    public void eraseData() {
        // Clearing removes every key in this store, not only progress: appRated, soundDisabled,
        // language, clue counts and saved level states go too.
        prefs.clear();
        prefs.flush();
        // Only the in-memory progress is reset; nothing is written back until saveData runs, and
        // getSaveData returns blank data anyway while the key is missing.
        game.savedData = createBlankData();
    }

    public boolean isAppRated() {
        if(!prefs.contains("appRated") ) {
            return false;
        } else {
            return prefs.getBoolean("appRated");
        }
    }

    public void saveAppRated() {
        prefs.putBoolean("appRated", true);
        prefs.flush();
    }

    public void saveLevelState(String category, String subCategory, int level, SavedStateGO savedState) {
        // Key example: category Animals, subcategory Farm, level 4 and language en give
        // savedState-Animals-Farm-4-en.
        prefs.putString("savedState-" + category + "-" + subCategory + "-" + level + "-" + game.language, json.toJson(savedState));
        prefs.flush();
    }

    /**
     * Returns null when no state has been saved for this level in the current language, so callers
     * must check for it.
     */
    public SavedStateGO getSavedLevelState(String category, String subCategory, int level) {
        SavedStateGO result = null;
        String dataString = prefs.getString("savedState-" + category + "-" + subCategory + "-" + level + "-" + game.language);
        if(dataString != null && !"".equals(dataString)) {
            result = json.fromJson(SavedStateGO.class, dataString);
        }
        return result;
    }

    public void setSoundDisabled(boolean soundDisabled) {
        prefs.putBoolean("soundDisabled", soundDisabled);
        prefs.flush();
    }

    /**
     * Reads false when the key was never set, since libGDX Preferences default booleans to false.
     */
    public boolean getSoundDisabled() {
        return prefs.getBoolean("soundDisabled");
    }

    public void setFirstLogin(boolean firstLogin) {
        prefs.putBoolean("firstLogin", firstLogin);
        prefs.flush();
    }

    public boolean getFirstLogin() {
        return prefs.getBoolean("firstLogin");
    }

    public void setNumClues(int numClues) {
        prefs.putInteger("numClues", numClues);
        prefs.flush();
    }

    /**
     * Boxes the stored int; an unset count reads as 0 by the Preferences default.
     */
    public Integer getNumClues() {
        return prefs.getInteger("numClues");
    }

    public void setUnlimitedClues(boolean unlimitedClues) {
        prefs.putBoolean("unlimitedClues", unlimitedClues);
        prefs.flush();
    }

    public boolean getUnlimitedClues() {
        return prefs.getBoolean("unlimitedClues");
    }

    /**
     * Returns null rather than an empty string when no language was stored, so callers can tell
     * unset from set.
     */
    public String getLanguage() {
        String result = null;
        if(prefs.contains("language")) {
            result = prefs.getString("language");
        }
        return result;
    }

    public void setLanguage(String language) {
        prefs.putString("language", language);
        prefs.flush();
    }
}

/*
 * Middle level of the level data tree: a named group inside a category that holds its LevelGO
 * list; the getter returns the stored list itself.
 */
package com.symenia.games.wordfinddeluxe.go.leveldata;

import java.util.ArrayList;

public class SubcategoryGO {
    private String subcategoryName;
    private ArrayList<LevelGO> levels;

    public String getSubCategoryName() {
        return subcategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subcategoryName = subCategoryName;
    }

    public ArrayList<LevelGO> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<LevelGO> levels) {
        this.levels = levels;
    }
}

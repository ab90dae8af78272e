package com.symenia.games.wordfinddeluxe.go.savedata;

import java.util.ArrayList;

/**
 * Saved progress for one subcategory, identified by subcategoryName. It holds savedata levels,
 * not level-data ones.
 */
public class SubcategoryGO {
    private String subcategoryName;
    private ArrayList<LevelGO> levels;

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public ArrayList<LevelGO> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<LevelGO> levels) {
        this.levels = levels;
    }
}

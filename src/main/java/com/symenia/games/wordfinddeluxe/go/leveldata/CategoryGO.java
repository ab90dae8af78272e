/*
 * One category in the level data tree. LevelDataJSONGO wraps LevelDataGO, which lists categories;
 * each category lists subcategories, and those hold LevelGO levels. A category carries a color
 * object and a difficulty kept as a plain String. The getters return the stored list itself, so
 * edits by callers change this object.
 */
package com.symenia.games.wordfinddeluxe.go.leveldata;

import java.util.ArrayList;

public class CategoryGO {
    private String categoryName;
    private CategoryColorGO categoryColor;
    private ArrayList<SubcategoryGO> subcategories;
    private String difficulty;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public CategoryColorGO getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(CategoryColorGO categoryColor) {
        this.categoryColor = categoryColor;
    }

    public ArrayList<SubcategoryGO> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(ArrayList<SubcategoryGO> subcategories) {
        this.subcategories = subcategories;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }
}

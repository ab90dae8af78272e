/*
 * Root of the level data tree: the category list, returned by the getter as the stored list
 * itself.
 */
package com.symenia.games.wordfinddeluxe.go.leveldata;

import java.util.ArrayList;

public class LevelDataGO {
    private ArrayList<CategoryGO> categories;

    public ArrayList<CategoryGO> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryGO> categories) {
        this.categories = categories;
    }
}

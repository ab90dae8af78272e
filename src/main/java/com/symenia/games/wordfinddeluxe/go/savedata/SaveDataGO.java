/*
 * Root of the save-data tree; it holds the saved categories in a list that the getter returns as
 * is.
 */
package com.symenia.games.wordfinddeluxe.go.savedata;

import java.util.ArrayList;

public class SaveDataGO {
    private ArrayList<CategoryGO> categories;

    public ArrayList<CategoryGO> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryGO> categories) {
        this.categories = categories;
    }
}

/*
 * Save-data counterpart of a category: it keeps only a name and its subcategory list, without the
 * color and difficulty that the level-data CategoryGO carries.
 */
package com.symenia.games.wordfinddeluxe.go.savedata;

import java.util.ArrayList;

public class CategoryGO {
    private String categoryName;
    private ArrayList<SubcategoryGO> subcategories;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<SubcategoryGO> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(ArrayList<SubcategoryGO> subcategories) {
        this.subcategories = subcategories;
    }
}

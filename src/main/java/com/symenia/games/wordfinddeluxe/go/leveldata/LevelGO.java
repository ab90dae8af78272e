package com.symenia.games.wordfinddeluxe.go.leveldata;

import java.util.ArrayList;

/**
 * A level of the level data: its number within the subcategory and the words to find.
 */
public class LevelGO {
    private int levelNumber;
    private ArrayList<String> words;

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public ArrayList<String> getWords() {
        return words;
    }

    public void setWords(ArrayList<String> words) {
        this.words = words;
    }
}

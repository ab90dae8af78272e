/*
 * Records whether one level, matched by its number within a saved subcategory, has been cleared.
 * The category screen counts these flags to build each subcategory's progress.
 */
package com.symenia.games.wordfinddeluxe.go.savedata;

/**
 * Saved progress for one level, identified by levelNumber.
 */
public class LevelGO {
    /**
     * Identifies the level; progress is never looked up by list position.
     */
    private int levelNumber;
    private boolean levelCleared;

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public boolean isLevelCleared() {
        return levelCleared;
    }

    public void setLevelCleared(boolean levelCleared) {
        this.levelCleared = levelCleared;
    }
}

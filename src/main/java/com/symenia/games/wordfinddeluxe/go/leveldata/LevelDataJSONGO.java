/*
 * Outer wrapper holding the LevelDataGO root in a single field.
 */
package com.symenia.games.wordfinddeluxe.go.leveldata;

public class LevelDataJSONGO {
    private LevelDataGO levelData;

    public LevelDataGO getLevelDataGO() {
        return levelData;
    }

    public void setLevelDataGO(LevelDataGO levelDataGO) {
        this.levelData = levelDataGO;
    }
}

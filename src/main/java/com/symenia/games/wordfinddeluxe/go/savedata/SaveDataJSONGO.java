/*
 * Outer wrapper holding the SaveDataGO root in its one field.
 */
package com.symenia.games.wordfinddeluxe.go.savedata;

public class SaveDataJSONGO {
    private SaveDataGO saveData;

    public SaveDataGO getSaveData() {
        return saveData;
    }

    public void setSaveData(SaveDataGO saveData) {
        this.saveData = saveData;
    }
}

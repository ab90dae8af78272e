package com.symenia.games.wordfinddeluxe.go.gameparameters;

import java.util.ArrayList;

/**
 * Game settings from data/gameParameters.json: the languages offered, the one used when the
 * device's is not offered, and the clues a first launch grants.
 */
public class GameParametersGO {
    private ArrayList<String> languages;
    private String defaultLanguage;
    private int numClues;

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public int getNumClues() {
        return numClues;
    }

    public void setNumClues(int numClues) {
        this.numClues = numClues;
    }
}

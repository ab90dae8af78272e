/*
 * Pairs a list of found words, kept as plain strings, with a list of LetterGO entries; both
 * getters return the stored lists themselves.
 */
package com.symenia.games.wordfinddeluxe.go.savedstate;

import java.util.ArrayList;

public class SavedStateGO {
    private ArrayList<String> wordsFound;
    private ArrayList<LetterGO> letters;

    public ArrayList<String> getWordsFound() {
        return wordsFound;
    }

    public void setWordsFound(ArrayList<String> wordsFound) {
        this.wordsFound = wordsFound;
    }

    public ArrayList<LetterGO> getLetters() {
        return letters;
    }

    public void setLetters(ArrayList<LetterGO> letters) {
        this.letters = letters;
    }
}

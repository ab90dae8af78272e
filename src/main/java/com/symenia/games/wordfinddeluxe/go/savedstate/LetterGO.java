package com.symenia.games.wordfinddeluxe.go.savedstate;

/**
 * One grid cell of a saved level: its letter, column, row and the name of its LetterLabelState.
 */
public class LetterGO {
    private String letter;
    private int col;
    private int row;
    private String state;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

/*
 * Letter label states; SELECTED letters form the word and its connecting lines.
 */
package com.symenia.games.wordfinddeluxe.enums;

public enum LetterLabelState {
    IDLE, SELECTED, DISABLED, BLINKING
}

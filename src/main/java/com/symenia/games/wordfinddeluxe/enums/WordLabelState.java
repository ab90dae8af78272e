/*
 * Display states of a word label: idle or blinking.
 */
package com.symenia.games.wordfinddeluxe.enums;

public enum WordLabelState {
    IDLE, BLINKING
}

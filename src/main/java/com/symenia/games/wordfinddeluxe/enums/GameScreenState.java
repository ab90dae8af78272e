/*
 * Game screen phases; back-key handling and letter input branch on these.
 */
package com.symenia.games.wordfinddeluxe.enums;

public enum GameScreenState {
    IN_PLAY, WORD_FOUND, WORD_FOUND_POPUP, LEVEL_COMPLETE, CLUE_POPUP, STORE_POPUP, PURCHASE_RESULT_POPUP
}

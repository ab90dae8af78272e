/*
 * Asset path constants for fonts, the texture atlas and sounds, used as keys elsewhere; for
 * example, the input processor passes the sound keys to soundManager.play.
 */
package com.symenia.games.wordfinddeluxe.asset;

public class Assets {
    public static String FONT_185 = "font/gothic_185.fnt";
    public static String FONT_64 = "font/gothic_64.fnt";
    public static String FONT_64_BOLD = "font/gothic_64_bold.fnt";
    public static String TEXTURES = "textures/textures.atlas";

    public static String SOUND_BUTTON = "sounds/button.mp3";
    public static String SOUND_LETTER = "sounds/letter.wav";
    public static String SOUND_LEVEL_COMPLETED = "sounds/levelCompleted.mp3";
    public static String SOUND_WORD_COMPLETED = "sounds/wordCompleted.mp3";

}

/*
 * Loads the UI text table for a language from an internal JSON file, falling back to the English
 * file when that one is absent, and looks up strings by key.
 */
package com.symenia.games.wordfinddeluxe.localization;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class TextManager {
    /**
     * Static, so each create call replaces the table that every instance reads.
     */
    private static JsonValue root;

    private static final String DEFAULT_LANGUAGE = "en";

    public static TextManager create(String language) {
        TextManager result = new TextManager();

        FileHandle fileHandle = Gdx.files.internal("texts/texts_" + language + ".json");
        if(fileHandle == null || fileHandle.exists() == false) {
            fileHandle = Gdx.files.internal("texts/texts_" + DEFAULT_LANGUAGE + ".json");
        }
        root = new JsonReader().parse(fileHandle);

        return result;
    }

    public String getText(String key) {
        return root.getString(key);
    }
}

/*
 * A Label subtype that only passes its text, skin and style name to Label.
 */
package com.symenia.games.wordfinddeluxe.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class WordLabel extends Label {

	public WordLabel(String text, Skin skin, String styleName) {
		super(text, skin, styleName);
	}
}

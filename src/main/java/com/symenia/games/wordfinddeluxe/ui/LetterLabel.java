/*
 * Draws one grid letter as an outer label, styled by state, with an inner label over it that holds
 * the text. Pointer enter and exit are reported to the game screen's input processor. setActive
 * and setIdle do nothing on a disabled letter, while setBlinking replaces any state. update must
 * receive each frame's elapsed time to advance blinking, and draw hides both labels during the off
 * phase.
 */
package com.symenia.games.wordfinddeluxe.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.symenia.games.wordfinddeluxe.enums.LetterLabelState;
import com.symenia.games.wordfinddeluxe.input.GameScreenInputProcessor;

public class LetterLabel extends Label {

	private final Color goldColor = new Color(1f, 0.843f, 0f, 1f);
	public static final float BLINKING_TIME = 0.25f;

	private Color color;

	private GameScreenInputProcessor input;
	private Skin skin;
	private Label innerLabel;
	private LetterLabelState state;
	
	private boolean blinkActive;
	private float blinkingTime;
	
	public LetterLabel(CharSequence p_text, Skin p_skin, String p_styleName, Color p_color, GameScreenInputProcessor p_input) {
		// The outer label is built with empty text and supplies only the background style and
		// colour; the letter itself is held by innerLabel.
		super("", p_skin, p_styleName);
		this.color = p_color;

		this.input = p_input;
		this.skin = p_skin;
		
		// The visible letter is drawn by an inner label on top of this one
		this.innerLabel = new Label(p_text, p_skin, "innerLabelIdle");
		innerLabel.setAlignment(Align.center, Align.center);
		
		state = LetterLabelState.IDLE;

		// A null or empty letter makes a blank, disabled cell whose enter and exit events are
		// ignored.
		if(p_text == null || "".equals(p_text)){
			setDisabled();
		}

		addListener(new InputListener(){

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				// scene2d reports pointer -1 for plain mouse movement, so hovering without a press
				// or touch never reaches the input processor.
				if(pointer >= 0){
					if(state != LetterLabelState.DISABLED){
						input.letterEnter(getLetter(), x, y);
					}
				}

			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				if(pointer >= 0){
					if(state != LetterLabelState.DISABLED){
						input.letterExit(getLetter(), x, y);
					}
				}
			}
		});

		blinkActive = true;
		blinkingTime = 0;
	}

	@Override
	public void setBounds(float x, float y, float width,
			float height) {
		super.setBounds(x, y, width, height);
		// innerLabel is never added to a parent and is drawn directly from draw, so it must get
		// the same bounds to sit exactly on top.
		innerLabel.setBounds(x, y, width, height);
	}

	public void setActive(){
		if(state != LetterLabelState.DISABLED){
			state = LetterLabelState.SELECTED;

			setColor(color);
			setStyle(skin.get("letterActiveLabel", LabelStyle.class));
			innerLabel.setStyle(skin.get("innerLabelActive", LabelStyle.class));
			
			blinkingTime = 0;
		}
	}

	public void setIdle(){
		if(state != LetterLabelState.DISABLED){
			state = LetterLabelState.IDLE;

			setColor(Color.WHITE);
			setStyle(skin.get("letterIdleLabel", LabelStyle.class));
			innerLabel.setStyle(skin.get("innerLabelIdle", LabelStyle.class));
			
			blinkingTime = 0;
		}
	}

	public void setDisabled(){
		state = LetterLabelState.DISABLED;

		setColor(Color.WHITE);
		setStyle(skin.get("letterDisabledLabel", LabelStyle.class));
		innerLabel.setStyle(skin.get("innerLabelActive", LabelStyle.class));
		
		blinkingTime = 0;
	}

	public void setBlinking(){
		// blinkingTime and blinkActive are left as they are, so a new blink continues from
		// whatever phase and time the letter already had.
		state = LetterLabelState.BLINKING;

		setColor(goldColor);
		setStyle(skin.get("letterActiveLabel", LabelStyle.class));
		innerLabel.setStyle(skin.get("innerLabelActive", LabelStyle.class));
	}

	public LetterLabelState getState() {
		return state;
	}

	/**
	 * Gives the anonymous listener this label, since "this" inside the listener refers to the
	 * listener.
	 */
	private LetterLabel getLetter(){
		return this;
	}

	public void update(float delta){
		if(state == LetterLabelState.BLINKING){
			blinkingTime += delta;
			// Visibility flips every quarter second, so one on/off cycle lasts half a second.
			if(blinkingTime >= BLINKING_TIME){
				blinkingTime = 0;
				blinkActive = !blinkActive;
			}
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(state == LetterLabelState.BLINKING){
			if(blinkActive){
				super.draw(batch, parentAlpha);
				innerLabel.draw(batch, parentAlpha);
			}
		}
		else{
			super.draw(batch, parentAlpha);
			innerLabel.draw(batch, parentAlpha);
		}
	}

	@Override
	public void setFontScale(float fontScale) {
		super.setFontScale(fontScale);
		innerLabel.setFontScale(fontScale);
	}

	@Override
	public void setText(CharSequence newText) {
		// Only innerLabel's text changes; the outer label keeps its empty text, and getText reads
		// the inner one back.
		innerLabel.setText(newText);
	}

	@Override
	public com.badlogic.gdx.utils.StringBuilder getText() {
		return innerLabel.getText();
	}
}

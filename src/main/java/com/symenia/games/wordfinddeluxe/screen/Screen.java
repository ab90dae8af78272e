package com.symenia.games.wordfinddeluxe.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;

/**
 * Base of the game's screens: a stage sized to the display that takes the input, and a batch for
 * drawing outside the stage. The size is read in the constructor, so subclass field initialisers
 * can use it. Subclasses build their actors in buildStage, which the constructor does not call.
 */
public abstract class Screen implements com.badlogic.gdx.Screen {
	public WordFindDeluxeGame game;
	public Stage stage;
	public SpriteBatch batcher;
	public float screenWidth;
	public float screenHeight;

	public Screen(WordFindDeluxeGame game) {
		this.game = game;

		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();

		stage = new Stage();
		batcher = new SpriteBatch();

		Gdx.input.setInputProcessor(stage);
		// BACK reaches the screens instead of closing the activity.
		Gdx.input.setCatchKey(Keys.BACK, true);
	}

	public void buildStage() {
	}

	/**
	 * Leaves the input processor as the constructor or a subclass set it.
	 */
	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * The game opens a new screen each time, so a hidden screen is done with.
	 */
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batcher.dispose();
	}
}

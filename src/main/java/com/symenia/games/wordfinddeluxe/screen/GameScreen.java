/*
 * Runs one level of a word puzzle: each level word's letters are shuffled down their own column of
 * a grid, and words are rebuilt by taking one letter per column. The constructor finds the level
 * from saved progress and level data, builds the stage, then restores any saved selection.
 * validateWord switches state to WORD_FOUND; render then times the blink and calls
 * wordFoundTimeComplete, which removes the used letters and either returns to play or shows the
 * level-complete popup. The state field gates the buttons, and every popup shares one dimming
 * layer image and one close-button field.
 */
package com.symenia.games.wordfinddeluxe.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.asset.Assets;
import com.symenia.games.wordfinddeluxe.enums.GameScreenState;
import com.symenia.games.wordfinddeluxe.enums.LetterLabelState;
import com.symenia.games.wordfinddeluxe.go.leveldata.CategoryGO;
import com.symenia.games.wordfinddeluxe.go.leveldata.LevelGO;
import com.symenia.games.wordfinddeluxe.go.savedata.SubcategoryGO;
import com.symenia.games.wordfinddeluxe.go.savedstate.LetterGO;
import com.symenia.games.wordfinddeluxe.go.savedstate.SavedStateGO;
import com.symenia.games.wordfinddeluxe.input.GameScreenInputProcessor;
import com.symenia.games.wordfinddeluxe.skin.SkinCreator;
import com.symenia.games.wordfinddeluxe.ui.LetterLabel;
import com.symenia.games.wordfinddeluxe.ui.WordLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GameScreen extends Screen {

	/**
	 * Colour of the selection lines while a found word is blinking; in any other state render uses
	 * the category colour.
	 */
	private final Color goldColor = new Color(1f, 0.843f, 0f, 1f);
	/**
	 * Height of the top strip kept free above the category and level labels; categoryTextRectangle
	 * is placed directly under it.
	 */
	private float BANNER_HEIGHT = screenWidth * 0.16f;
	/**
	 * Seconds a found word blinks before its letters are removed; compared with cacheTime, which
	 * sums frame deltas.
	 */
	private float WORD_FOUND_TIME = 1f;
	/**
	 * Blink duration, in seconds, used instead of WORD_FOUND_TIME while usingClue is set.
	 */
	private float WORD_FOUND_CLUE_TIME = 3f;
	/**
	 * Level completions, counted in game.levelsCompletedCounter, needed before the rate popup is
	 * offered; the counter is reset to 0 when it is shown.
	 */
	private int RATE_US_COUNTER = 20;

	public String categoryName;
	public String subcategoryName;
	private GameScreenInputProcessor input;
	private TextureAtlas atlas;
	private BitmapFont font64;
	private BitmapFont font64Bold;
	private BitmapFont font185;

	private LevelGO level;
	private CategoryGO category;
	private com.symenia.games.wordfinddeluxe.go.leveldata.SubcategoryGO subcategory;

	private com.symenia.games.wordfinddeluxe.go.savedata.CategoryGO savedCategory;
	private SubcategoryGO savedSubcategory;
	private com.symenia.games.wordfinddeluxe.go.savedata.LevelGO savedLevel;
	/**
	 * Number of the first saved level of this subcategory not yet cleared; initLevelData uses it
	 * to pick level from the level data.
	 */
	public int currLevel;
	/**
	 * Scratch map for randomizeWords: keys are word indexes already placed in the current column,
	 * values the row each went to.
	 */
	private Map<Integer, Integer> usedIndexesMap;
	private TextureAtlas.AtlasRegion blankTextureAtlasRegion;

	/**
	 * Set by useClue and cleared in wordFoundTimeComplete; makes render wait WORD_FOUND_CLUE_TIME
	 * instead of WORD_FOUND_TIME.
	 */
	private boolean usingClue;

	/**
	 * Gates the button actions: back, clue and words-found buttons do something only in IN_PLAY.
	 */
	public GameScreenState state;
	public WordLabel[] wordLabels;
	/**
	 * Indexed [column][row]; column i holds the i-th letters of all words in shuffled order, row 0
	 * at the bottom of the grid.
	 */
	public LetterLabel[][] letterLabels;
	/**
	 * One segment between each pair of neighbouring column points; these images are not added to
	 * the stage, render draws them with the batch from their bounds and rotation.
	 */
	public Image[] lineImages;
	/**
	 * One point per column, all starting at (-1, -1).
	 */
	public Vector2[] linePoints;
	/**
	 * Side of one grid cell in pixels, shared by the letters, the word row and the line thickness.
	 */
	public float lineWidth;
	public ArrayList<String> wordsFound;

	private Window levelCompleteWindow;
	private Window wordsFoundWindow;
	private Window clueWindow;
	private Window storeWindow;
	private Window pleaseWaitWindow;
	private Button popupCloseButton;
	private Image popupLayerImage;
	private Image popupBorderImage;
	private Window purchaseResultWindow;
	private Skin skin;
	/**
	 * Once true, randomizeWords keeps the existing scramble, so a second buildStage does not
	 * reshuffle the letters.
	 */
	private boolean randomizedWords;
	private Label clueNumberLabel;
	private Image clueCircleImage;
	/**
	 * Shuffled grid as [row][column] strings; buildStage transposes it into letterLabels.
	 */
	private String[][] scrambledWords;
	private Label wordsFoundTextLabel;
	/**
	 * Category colour from level data; it is null until initLevelData runs, so that call must come
	 * before the skin and stage are built.
	 */
	private Color color;
	/**
	 * Seconds since the current word was found; render compares it with the found-word durations.
	 */
	private float cacheTime;
	/**
	 * Counts toward LetterLabel.BLINKING_TIME; each time it is reached blinkActive flips and
	 * render hides or shows the lines.
	 */
	private float blinkingTime;
	private boolean blinkActive;
	private Random random;

	private Window rateUsWindow;

	public GameScreen(final WordFindDeluxeGame game, String categoryName, String subcategoryName) {
		super(game);

		this.categoryName = categoryName;
		this.subcategoryName = subcategoryName;

		// White clear colour; render clears the screen with it every frame.
		Gdx.graphics.getGL20().glClearColor(1f, 1f, 1f, 1);

		// The input processor receives this screen, which exposes the grid, word labels and line
		// fields publicly.
		input = new GameScreenInputProcessor(this);
		Gdx.input.setInputProcessor(input);

		this.atlas = game.assetManager.get(Assets.TEXTURES, TextureAtlas.class);
		this.font64 = game.assetManager.get(Assets.FONT_64, BitmapFont.class);
		this.font64Bold = game.assetManager.get(Assets.FONT_64_BOLD, BitmapFont.class);
		this.font185 = game.assetManager.get(Assets.FONT_185, BitmapFont.class);
		// Fixed-width digits keep numbers such as the clue count from changing width as their
		// digits change.
		font64.setFixedWidthGlyphs("0123456789");

		random = new Random();
		state = GameScreenState.IN_PLAY;
		wordsFound = new ArrayList<String>();
		blankTextureAtlasRegion = atlas.findRegion("blankBackground");

		// Order matters: initLevelData sets level and color, the skin is built with color,
		// buildStage needs both, and loadSavedState writes into labels that buildStage creates.
		initLevelData();

		randomizedWords = false;
		skin = SkinCreator.generateGameScreenSkin(atlas, font64, font64Bold, font185, color);

		buildStage();
		loadSavedState();

		blinkingTime = 0;
		blinkActive = true;
	}

	@Override
	public void buildStage() {
		// Clearing the stage and the found list makes the method rebuild from scratch;
		// loadSavedState refills wordsFound afterwards.
		stage.clear();

		wordsFound.clear();

		// rectangles
		Rectangle buttonAreaRectangle = new Rectangle(0, 0, screenWidth, screenWidth * 0.1875f);
		// All sizes are fractions of screenWidth so the layout scales with the width; the three
		// buttons sit in a bottom strip 0.1875 screen widths tall.
		Rectangle backButtonRectangle = new Rectangle(screenWidth * 0.05f, screenWidth * 0.014f,
				screenWidth * 0.143f, screenWidth * 0.143f);
		Rectangle clueButtonRectangle = new Rectangle(screenWidth * 0.37f, screenWidth * 0.014f,
				screenWidth * 0.143f, screenWidth * 0.143f);
		Rectangle wordsFoundButtonRectangle = new Rectangle(screenWidth * 0.21f, screenWidth * 0.014f,
				screenWidth * 0.143f, screenWidth * 0.143f);
		Rectangle wordsFoundTextRectangle = new Rectangle(screenWidth * 0.6f, screenWidth * 0.025f,
				screenWidth * 0.368f, screenWidth * 0.13f);
		// The category label sits just below the top banner on the left, and the level label
		// shares its row on the right.
		Rectangle categoryTextRectangle = new Rectangle(screenWidth * 0.05f, screenHeight - BANNER_HEIGHT
				- screenWidth * 0.11f, screenWidth * 0.665f, screenWidth * 0.11f);
		Rectangle levelTextRectangle = new Rectangle(screenWidth * 0.665f, screenHeight - BANNER_HEIGHT
				- screenWidth * 0.11f, screenWidth * 0.285f, screenWidth * 0.11f);
		// The clue badge is half the clue button's size and starts at 65% of its width, so it
		// overlaps the button's right edge.
		Rectangle clueCircleRectangle = new Rectangle(clueButtonRectangle.getX() + clueButtonRectangle.getWidth() * 0.65f, 0,
				clueButtonRectangle.getWidth() * 0.5f, clueButtonRectangle.getHeight() * 0.5f);

		// popup related
		popupLayerImage = new Image(atlas.findRegion("backgroundLayer"));
		// Enlarged by 10% and offset by 5% so the dimming layer covers the whole screen; the same
		// image is added by every popup.
		popupLayerImage.setBounds(-screenWidth * 0.05f, -screenHeight * 0.05f, screenWidth * 1.1f,
				screenHeight * 1.1f);

		Image buttonAreaImage = new Image(atlas.createPatch("buttonArea3"));
		buttonAreaImage.setBounds(buttonAreaRectangle.x, buttonAreaRectangle.y, buttonAreaRectangle.width,
				buttonAreaRectangle.height);

		// -- BUTTONS --
		Button backButton = new Button(skin, "backButton");
		backButton.setBounds(backButtonRectangle.x, backButtonRectangle.y, backButtonRectangle.width, backButtonRectangle.height);
		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backButtonAction();
			}
		});

		Button clueButton = new Button(skin, "clueButton");
		clueButton.setBounds(clueButtonRectangle.x, clueButtonRectangle.y, clueButtonRectangle.width, clueButtonRectangle.height);
		clueButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				clueButtonAction();
			}
		});
		clueCircleImage = new Image(atlas.findRegion("whiteCircle"));
		clueCircleImage.setColor(color);
		clueCircleImage.setBounds(clueCircleRectangle.getX(), clueCircleRectangle.getY(), clueCircleRectangle.getWidth(),
				clueCircleRectangle.getHeight());
		// The badge and count sit over the clue button, so they forward clicks to the same action.
		clueCircleImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				clueButtonAction();
			}
		});
		clueNumberLabel = new Label("", skin, "defaultWhite");
		clueNumberLabel.setBounds(clueCircleRectangle.getX(), clueCircleRectangle.getY(), clueCircleRectangle.getWidth(),
				clueCircleRectangle.getHeight());
		clueNumberLabel.setFontScale(0.6f);
		clueNumberLabel.setAlignment(Align.center, Align.center);
		clueNumberLabel.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				clueButtonAction();
			}
		});
		// Fills the count before the badge actors are added; with unlimited clues they are simply
		// not added below.
		updateClueNumber();

		Button wordsFoundButton = new Button(skin, "wordsFoundButton");
		wordsFoundButton.setBounds(wordsFoundButtonRectangle.x, wordsFoundButtonRectangle.y, wordsFoundButtonRectangle.width,
				wordsFoundButtonRectangle.height);
		wordsFoundButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				wordsFoundButtonAction();
			}
		});

		// -- LABELS --
		wordsFoundTextLabel = new Label(
				game.textManager.getText("gamescreen.wordsfound").replace("#", wordsFound.size() + "").replace("%", level.getWords().size() + ""),
				skin, "defaultBold");
		// The template has # replaced by the found count and % by the word total, e.g. "0" and
		// "7"; wordsFound is empty here, so loadSavedState rewrites the text if a save exists.
		wordsFoundTextLabel.setBounds(wordsFoundTextRectangle.x, wordsFoundTextRectangle.y, wordsFoundTextRectangle.width,
				wordsFoundTextRectangle.height);
		wordsFoundTextLabel.setAlignment(Align.center);
		wordsFoundTextLabel.setFontScale(0.7f);

		Label categoryTextLabel = new Label(subcategoryName, skin, "defaultBold");
		categoryTextLabel.setBounds(categoryTextRectangle.x, categoryTextRectangle.y, categoryTextRectangle.width,
				categoryTextRectangle.height);
		categoryTextLabel.setAlignment(Align.left, Align.bottom);

		Label levelTextLabel = new Label(game.textManager.getText("gamescreen.level") + " " + level.getLevelNumber(), skin, "defaultBold");
		levelTextLabel.setBounds(levelTextRectangle.x, levelTextRectangle.y, levelTextRectangle.width, levelTextRectangle.height);
		levelTextLabel.setAlignment(Align.right, Align.bottom);

		// adding elements
		stage.addActor(buttonAreaImage);
		stage.addActor(backButton);
		stage.addActor(clueButton);
		// With unlimited clues the count badge is never put on the stage.
		if (!game.hasUnlimitedClues()) {
			stage.addActor(clueCircleImage);
			stage.addActor(clueNumberLabel);
		}
		stage.addActor(wordsFoundButton);
		stage.addActor(wordsFoundTextLabel);
		stage.addActor(categoryTextLabel);
		stage.addActor(levelTextLabel);

		// One grid row per word plus one extra row for the word being built; cols becomes the
		// longest word's length.
		int rows = level.getWords().size() + 1;
		int cols = 0;
		lineWidth = 0;

		for (int i = 0; i < level.getWords().size(); i++) {
			if (level.getWords().get(i).length() > cols) {
				cols = level.getWords().get(i).length();
			}
		}

		// The cell fits the larger dimension so the square grid fits the width; e.g. a screen 720
		// wide with 5 words of up to 6 letters gives rows 6, cols 6, 720 / 6 = 120, and 108 after
		// the 0.9 margin.
		if (cols > rows) {
			lineWidth = screenWidth / cols;
		} else {
			lineWidth = screenWidth / rows;
		}

		lineWidth *= 0.9f;

		// cols - 1 segments join one selected letter per column; each starts hidden with zero size
		// at (-1, -1).
		lineImages = new Image[cols - 1];
		for (int i = 0; i < cols - 1; i++) {
			lineImages[i] = new Image(atlas.findRegion("blankBackground"));
			lineImages[i].setBounds(-1, -1, 0, 0);
			lineImages[i].setColor(color);
		}

		linePoints = new Vector2[cols];
		for (int i = 0; i < cols; i++) {
			linePoints[i] = new Vector2(-1, -1);
		}

		wordLabels = new WordLabel[cols];
		letterLabels = new LetterLabel[cols][rows - 1];
		// Passes rows - 1, the word count, so scrambledWords gets one row per word.
		randomizeWords(rows - 1, cols);

		// getting font size based on the label size
		float fontScale = 2.5f;
		System.out.println(font185.getData().getGlyph('A').width + " " + font185.getScaleX());
		font185.getData().setScale(fontScale);
		System.out.println(font185.getData().getGlyph('A').width + " " + font185.getScaleX());
		// Starting at 2.5, the scale drops by 0.1 until the 'A' glyph fits inside 80% of a cell
		// both in width and height.
		while (font185.getData().getGlyph('A').width * font185.getScaleX() > lineWidth * 0.8f
				|| font185.getData().getGlyph('A').height * font185.getScaleY() > lineWidth * 0.8f) {
			fontScale -= 0.1f;
			font185.getData().setScale(fontScale);
		}
		// The shared font goes back to scale 1; the chosen scale is applied per label through
		// setFontScale instead.
		font185.getData().setScale(1f);

		// x centres the grid horizontally; y centres the grid plus the word row in the band
		// between the button strip and the category label.
		float x = screenWidth * 0.5f - lineWidth * cols * 0.5f;
		float y = buttonAreaRectangle.height + (categoryTextRectangle.y - buttonAreaRectangle.height - lineWidth * rows) * 0.5f;

		// scrambledWords is [row][column] but letterLabels is [column][row], hence the swapped
		// indexes when storing; rows build upward from y and columns rightward from x.
		for (int j = 0; j < scrambledWords.length; j++) {
			for (int i = 0; i < scrambledWords[j].length; i++) {
				LetterLabel letter = new LetterLabel(scrambledWords[j][i], skin, "letterIdleLabel", color, input);
				// Each label is inset 5% of a cell on every side, leaving 90% of lineWidth.
				letter.setBounds(lineWidth * 0.05f + x, lineWidth * 0.05f + y, lineWidth * 0.9f, lineWidth * 0.9f);
				letter.setAlignment(Align.center, Align.center);
				letter.setFontScale(fontScale);
				stage.addActor(letter);
				letterLabels[i][j] = letter;
				x += lineWidth;
			}
			y += lineWidth;
			x = screenWidth * 0.5f - lineWidth * cols * 0.5f;
		}

		// After the loop y is just above the top letter row and x is back at the left edge, so the
		// word row and its border sit on top of the grid.
		Rectangle wordRectangle = new Rectangle(x, y, lineWidth * cols, lineWidth);

		Image wordBorderImage = new Image(atlas.createPatch("blankBorder"));
		wordBorderImage.setBounds(wordRectangle.x, wordRectangle.y, wordRectangle.width, wordRectangle.height);
		wordBorderImage.setColor(Color.GRAY);
		stage.addActor(wordBorderImage);

		for (int i = 0; i < cols; i++) {
			WordLabel word = new WordLabel("", skin, "wordLabel");
			word.setBounds(lineWidth * 0.05f + x, lineWidth * 0.05f + y, lineWidth * 0.9f, lineWidth * 0.9f);
			word.setAlignment(Align.center, Align.center);
			// Word labels use 80% of the letter scale.
			word.setFontScale(fontScale * 0.8f);
			stage.addActor(word);
			wordLabels[i] = word;

			x += lineWidth;
		}

		// popups
		buildLevelCompleteWindow();
		buildRateUsPopup();
	}

	private void loadSavedState() {
		// Looks up saved progress by category, subcategory and level number; with nothing saved,
		// the freshly scrambled grid stays as built.
		SavedStateGO savedState = game.getSavedLevelState(category.getCategoryName(), subcategory.getSubCategoryName(), level.getLevelNumber());
		if (savedState != null) {
			// Replaces the list buildStage cleared, so the found count comes from the save.
			wordsFound = savedState.getWordsFound();
			LetterGO letter;
			for (int i = 0; i < savedState.getLetters().size(); i++) {
				letter = savedState.getLetters().get(i);
				// Each saved letter overwrites the scrambled letter at its cell, so the grid
				// matches the saved game even though randomizeWords made a new shuffle.
				letterLabels[letter.getCol()][letter.getRow()].setText(letter.getLetter());

				// Disabled letters belong to found words and leave the stage, as in
				// wordFoundTimeComplete; selected ones are selected again.
				if (LetterLabelState.valueOf(letter.getState()) == LetterLabelState.DISABLED) {
					letterLabels[letter.getCol()][letter.getRow()].setDisabled();
					stage.getActors().removeValue(letterLabels[letter.getCol()][letter.getRow()], true);
				} else if (LetterLabelState.valueOf(letter.getState()) == LetterLabelState.SELECTED) {
					letterLabels[letter.getCol()][letter.getRow()].setActive();
				}
			}

			// The word row is refreshed only after the whole selection has been restored.
			input.updateWordLabels();

			wordsFoundTextLabel.setText(game.textManager.getText("gamescreen.wordsfound").replace("#", wordsFound.size() + "").replace("%", level.getWords().size() + ""));
		}
	}

	private void buildLevelCompleteWindow() {
		// Three-by-three grid of tables sized from the next button: edge cells are one button wide
		// or high and the centre takes the rest; the text goes in the centre, the next button
		// bottom-right.
		levelCompleteWindow = new Window("", skin, "levelCompleteWindow");
		levelCompleteWindow.setBounds(screenWidth * 0.1f, screenHeight * 0.5f - screenWidth * 0.25f,
				screenWidth * 0.8f, screenWidth * 0.5f);

		Label levelCompleteTextLabel = new Label(game.textManager.getText("gamescreen.levelcompletepopup.levelcompleted"), skin, "defaultWhite");
		levelCompleteTextLabel.setAlignment(Align.center, Align.center);

		Button levelCompleteNextButton = new Button(skin, "nextLevelButton");
		levelCompleteNextButton.setSize(screenWidth * 0.142f, screenWidth * 0.142f);
		levelCompleteNextButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				nextLevelButtonAction();
			}
		});

		Table topLeftTable = new Table();
		topLeftTable.setSize(levelCompleteNextButton.getWidth(), levelCompleteNextButton.getHeight());

		Table topMiddleTable = new Table();
		topMiddleTable.setSize(levelCompleteWindow.getWidth() - levelCompleteNextButton.getWidth(), levelCompleteNextButton.getHeight());

		Table topRightTable = new Table();
		topRightTable.setSize(levelCompleteNextButton.getWidth(), levelCompleteNextButton.getHeight());

		Table middleLeftTable = new Table();
		middleLeftTable.setSize(levelCompleteNextButton.getWidth(), levelCompleteWindow.getHeight() - levelCompleteNextButton.getHeight());

		Table middleMiddleTable = new Table();
		middleMiddleTable.setSize(levelCompleteWindow.getWidth() - levelCompleteNextButton.getWidth(),
				levelCompleteWindow.getHeight() - levelCompleteNextButton.getHeight());

		Table middleRightTable = new Table();
		middleRightTable.setSize(levelCompleteNextButton.getWidth(), levelCompleteWindow.getHeight() - levelCompleteNextButton.getHeight());

		Table bottomLeftTable = new Table();
		bottomLeftTable.setSize(levelCompleteNextButton.getWidth(), levelCompleteNextButton.getWidth());

		Table bottomMiddleTable = new Table();
		bottomMiddleTable.setSize(levelCompleteWindow.getWidth() - levelCompleteNextButton.getWidth(), levelCompleteNextButton.getHeight());

		Table bottomRightTable = new Table();
		bottomRightTable.setSize(levelCompleteNextButton.getWidth(), levelCompleteNextButton.getWidth());

		middleMiddleTable.add(levelCompleteTextLabel).center();
		bottomRightTable.add(levelCompleteNextButton).center();

		// Without clipping, content may draw outside the window bounds; being modal, the window
		// keeps touches from reaching actors under it.
		levelCompleteWindow.setClip(false);
		levelCompleteWindow.setModal(true);

		// clueAwarded later finds middleMiddleTable by its child index in this window, so the
		// order of these add calls must stay as it is.
		levelCompleteWindow.add(topLeftTable).width(topLeftTable.getWidth()).height(topLeftTable.getHeight());
		levelCompleteWindow.add(topMiddleTable).width(topMiddleTable.getWidth()).height(topMiddleTable.getHeight());
		levelCompleteWindow.add(topRightTable).width(topRightTable.getWidth()).height(topRightTable.getHeight());
		levelCompleteWindow.row();
		levelCompleteWindow.add(middleLeftTable).width(middleLeftTable.getWidth()).height(middleLeftTable.getHeight());
		levelCompleteWindow.add(middleMiddleTable).width(middleMiddleTable.getWidth()).height(middleMiddleTable.getHeight());
		levelCompleteWindow.add(middleRightTable).width(middleRightTable.getWidth()).height(middleRightTable.getHeight());
		levelCompleteWindow.row();
		levelCompleteWindow.add(bottomLeftTable).width(bottomLeftTable.getWidth()).height(bottomLeftTable.getHeight());
		levelCompleteWindow.add(bottomMiddleTable).width(bottomMiddleTable.getWidth()).height(bottomMiddleTable.getHeight());
		levelCompleteWindow.add(bottomRightTable).width(bottomRightTable.getWidth()).height(bottomRightTable.getHeight());
	}

	private void buildRateUsPopup() {
		rateUsWindow = new Window("", skin, "rateUsWindow");
		// Starts near the screen centre; wordFoundTimeComplete moves it down 0.3 screen widths to
		// sit under the raised level-complete window.
		rateUsWindow.setBounds(screenWidth * 0.05f, screenHeight * 0.5f - screenWidth * 0.2f,
				screenWidth * 0.9f, screenWidth * 0.5f);

		Label rateUsLabel = new Label(game.textManager.getText("gamescreen.rateuspopup.rateus"), skin, "default");
		rateUsLabel.setAlignment(Align.center);

		Button yesButton = new Button(skin, "yesButton");
		yesButton.setSize(screenWidth * 0.142f, screenWidth * 0.142f);

		Button noButton = new Button(skin, "noButton");
		noButton.setSize(screenWidth * 0.142f, screenWidth * 0.42f);

		rateUsWindow.setClip(false);

		yesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				game.rateApp();
				// Closing this popup moves the level-complete window back down by the 0.3 screen
				// widths it was raised.
				stage.getActors().removeValue(rateUsWindow, true);

				// TODO how to not hardcode this
				levelCompleteWindow.moveBy(0, -screenWidth * 0.3f);
			}
		});

		noButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				stage.getActors().removeValue(rateUsWindow, true);

				// TODO how to not hardcode this
				levelCompleteWindow.moveBy(0, -screenWidth * 0.3f);
			}
		});

		// The label spans both columns, above the yes and no buttons.
		rateUsWindow.add(rateUsLabel).colspan(2);
		rateUsWindow.row();
		rateUsWindow.add(yesButton);
		rateUsWindow.add(noButton);
	}

	private void buildWordsFoundPopup() {
		// A new close button is made for each popup; the field refers to the one of the popup now
		// open, which the close actions remove.
		popupCloseButton = new Button(skin, "closeButton");
		popupCloseButton.setSize(screenWidth * 0.142f, screenWidth * 0.142f);

		Label wordsFoundLabel = new Label(game.textManager.getText("gamescreen.wordsfoundpopup.wordsfound"), skin, "defaultBold");
		wordsFoundLabel.setFontScale(0.8f);
		wordsFoundLabel.setAlignment(Align.center);

		wordsFoundWindow = new Window("", skin, "wordsFoundWindow");
		wordsFoundWindow.add(wordsFoundLabel);
		wordsFoundWindow.row();
		float wordsHeight = 0;

		// An empty list still adds one blank row so the window keeps one line of height.
		if (wordsFound.size() == 0) {
			Label wordLabel = new Label(" ", skin, "default");
			wordLabel.setFontScale(0.6f);
			wordsFoundWindow.add(wordLabel);
			wordsFoundWindow.row();
			wordsHeight += wordLabel.getHeight();
		} else {
			Label wordLabel;
			for (int i = 0; i < wordsFound.size(); i++) {
				wordLabel = new Label(wordsFound.get(i), skin, "default");
				wordLabel.setFontScale(0.6f);
				wordsFoundWindow.add(wordLabel);
				wordsFoundWindow.row();
				wordsHeight += wordLabel.getHeight();
			}
		}

		wordsFoundWindow.setClip(false);
		wordsFoundWindow.setMovable(false);
		// Height is twice the title height, for the title and a margin, plus every word row; the
		// window is then centred.
		wordsFoundWindow.setSize(screenWidth * 0.8f, wordsFoundLabel.getHeight() * 2 + wordsHeight);
		wordsFoundWindow.setPosition((screenWidth - wordsFoundWindow.getWidth()) * 0.5f, (screenHeight - wordsFoundWindow.getHeight()) * 0.5f);

		// Puts the close button over the window's top-right corner: 0.15 screen widths in from the
		// right edge and 0.1 down from the top.
		popupCloseButton.setPosition(wordsFoundWindow.getX() + wordsFoundWindow.getWidth() - screenWidth * 0.15f,
				wordsFoundWindow.getY() + wordsFoundWindow.getHeight() - screenWidth * 0.1f);

		popupBorderImage = new Image(atlas.createPatch("wordsFoundPopupBorder"));
		popupBorderImage.setBounds(wordsFoundWindow.getX(), wordsFoundWindow.getY(), wordsFoundWindow.getWidth(), wordsFoundWindow.getHeight());
		popupBorderImage.setColor(color);

		popupCloseButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				closeWordsFoundPopupAction();
			}
		});

		// Adding order sets drawing order: layer, window, border over it, then the close button on
		// top.
		stage.addActor(popupLayerImage);
		stage.addActor(wordsFoundWindow);
		stage.addActor(popupBorderImage);
		stage.addActor(popupCloseButton);
	}

	private void buildCluePopup() {
		// Reuses the rate popup's window style and is centred on screen.
		clueWindow = new Window("", skin, "rateUsWindow");
		clueWindow.setSize(screenWidth * 0.9f, screenWidth * 0.5f);
		clueWindow.setPosition((screenWidth - clueWindow.getWidth()) * 0.5f, (screenHeight - clueWindow.getHeight()) * 0.5f);

		Label useClueLabel = new Label(game.textManager.getText("gamescreen.usecluepopup.useclue"), skin, "default");
		useClueLabel.setSize(clueWindow.getWidth(), clueWindow.getHeight() * 0.5f);
		useClueLabel.setFontScale(0.8f);
		useClueLabel.setAlignment(Align.center, Align.center);

		Button okButton = new Button(skin, "yesButton");
		Button noButton = new Button(skin, "noButton");
		okButton.setSize(screenWidth * 0.14f, screenWidth * 0.14f);
		noButton.setSize(screenWidth * 0.14f, screenWidth * 0.14f);
		okButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Confirming closes the popup and then spends the clue through
				// cluesPopupOkButtonAction.
				cluesPopupOkButtonAction();
			}
		});
		noButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				cluesPopupNoButtonAction();
			}
		});

		clueWindow.add(useClueLabel).colspan(2).center();
		clueWindow.row();
		clueWindow.add(okButton).center().uniform();
		clueWindow.add(noButton).center().uniform();
		clueWindow.setModal(true);

		// The layer is added first so it draws under the window and dims the grid.
		stage.addActor(popupLayerImage);
		stage.addActor(clueWindow);
	}

	private void buildStorePopup() {
		storeWindow = new Window("", skin, "storeWindow");

		// Without loaded store items only a message is shown, in a fixed-size window.
		if (game.storeItems == null) {
			Label problemLabel = new Label(game.textManager.getText("gamescreen.storepopup.problem"), skin, "default");
			problemLabel.setSize(screenWidth * 0.8f, screenWidth * 0.5f);
			problemLabel.setWrap(true);
			problemLabel.setFontScale(0.6f);
			problemLabel.setAlignment(Align.center, Align.center);

			storeWindow.add(problemLabel).size(problemLabel.getWidth(), problemLabel.getHeight());
			storeWindow.setSize(screenWidth * 0.9f, screenWidth * 0.6f);
			storeWindow.setPosition((screenWidth - storeWindow.getWidth()) * 0.5f, (screenHeight - storeWindow.getHeight()) * 0.5f);
		} else {
			Label titleLabel = new Label(game.textManager.getText("gamescreen.storepopup.title"), skin, "defaultBold");
			titleLabel.setSize(screenWidth * 0.8f, screenWidth * 0.15f);
			titleLabel.setFontScale(0.8f);
			titleLabel.setAlignment(Align.center, Align.center);

			storeWindow.add(titleLabel).size(titleLabel.getWidth(), titleLabel.getHeight());
			storeWindow.row();

			for (int i = 0; i < game.storeItems.size(); i++) {
				Button itemButton = new Button(skin, "storeButton");
				itemButton.setSize(screenWidth * 0.8f, screenWidth * 0.15f);

				Label descriptionLabel = new Label(game.storeItems.get(i).getTitle(), skin, "default");
				descriptionLabel.setFontScale(0.6f);
				descriptionLabel.setSize(itemButton.getWidth() * 0.45f, itemButton.getHeight());
				descriptionLabel.setAlignment(Align.left);

				Label priceLabel = new Label(game.storeItems.get(i).getPrice() + " " + game.storeItems.get(i).getCurrency(), skin, "default");
				priceLabel.setFontScale(0.6f);
				priceLabel.setSize(itemButton.getWidth() * 0.45f, itemButton.getHeight());
				priceLabel.setAlignment(Align.right);

				itemButton.add(descriptionLabel).size(descriptionLabel.getWidth(), descriptionLabel.getHeight());
				itemButton.add(priceLabel).size(priceLabel.getWidth(), priceLabel.getHeight());

				// Copied into a final local so each button's listener keeps its own product id.
				final String productId = game.storeItems.get(i).getId();
				itemButton.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						purchaseProductButtonAction(productId);
					}
				});

				storeWindow.add(itemButton).size(itemButton.getWidth(), itemButton.getHeight()).space(itemButton.getWidth() * 0.025f);
				storeWindow.row();
			}

			Button restoreButton = new Button(skin, "storeButton");
			restoreButton.setSize(screenWidth * 0.8f, screenWidth * 0.15f);

			Label restoreLabel = new Label(game.textManager.getText("gamescreen.storepopup.restorepurchases"), skin, "default");
			restoreLabel.setFontScale(0.6f);
			restoreLabel.setSize(restoreButton.getWidth() * 0.9f, restoreButton.getHeight());
			restoreLabel.setAlignment(Align.left);

			restoreButton.add(restoreLabel).size(restoreLabel.getWidth(), restoreLabel.getHeight());
			restoreButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					restorePurchasesButtonAction();
				}
			});
			storeWindow.add(restoreButton).size(restoreButton.getWidth(), restoreButton.getHeight());

			// pack sizes the window to the title, items and restore row before it is centred.
			storeWindow.pack();
			storeWindow.setPosition((screenWidth - storeWindow.getWidth()) * 0.5f, (screenHeight - storeWindow.getHeight()) * 0.5f);
		}

		popupCloseButton = new Button(skin, "closeButton");
		popupCloseButton.setSize(screenWidth * 0.142f, screenWidth * 0.142f);
		popupCloseButton.setPosition(storeWindow.getX() + storeWindow.getWidth() - screenWidth * 0.15f, storeWindow.getY() + storeWindow.getHeight()
				- screenWidth * 0.1f);

		popupCloseButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				closeStorePopupAction();
			}
		});

		storeWindow.setClip(false);
		storeWindow.setMovable(false);

		storeWindow.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Touching a scene2d Window brings it to the front, which would cover the close
				// button overlapping its corner, so the button is raised one above the window.
				popupCloseButton.setZIndex(storeWindow.getZIndex() + 1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		stage.addActor(popupLayerImage);
		stage.addActor(storeWindow);
		stage.addActor(popupCloseButton);
	}

	/**
	 * Shown while a purchase or restore is pending; it has no close button and is removed only by
	 * the purchase and restore callbacks.
	 */
	private void buildPleaseWaitWindow() {
		pleaseWaitWindow = new Window("", skin, "storeWindow");
		pleaseWaitWindow.setSize(screenWidth * 0.8f, screenWidth * 0.3f);
		pleaseWaitWindow.setMovable(false);
		pleaseWaitWindow.setModal(true);

		Label pleaseWaitLabel = new Label(game.textManager.getText("gamescreen.pleasewaitpopup"), skin, "default");
		pleaseWaitLabel.setAlignment(Align.center, Align.center);
		pleaseWaitLabel.setFontScale(0.8f);
		pleaseWaitWindow.add(pleaseWaitLabel);

		pleaseWaitWindow.setPosition((screenWidth - pleaseWaitWindow.getWidth()) * 0.5f, (screenHeight - pleaseWaitWindow.getHeight()) * 0.5f);

		stage.addActor(popupLayerImage);
		stage.addActor(pleaseWaitWindow);
	}

	private void buildPurchaseResultWindow(String result) {
		purchaseResultWindow = new Window("", skin, "storeWindow");
		purchaseResultWindow.setClip(false);
		purchaseResultWindow.setMovable(false);
		purchaseResultWindow.setModal(true);

		Label resultLabel = new Label(result, skin, "default");
		resultLabel.setAlignment(Align.center, Align.center);
		resultLabel.setFontScale(0.8f);
		purchaseResultWindow.add(resultLabel);

		// Packed to the message, then 0.1 screen widths taller to leave room for the close button
		// over its top edge.
		purchaseResultWindow.pack();
		purchaseResultWindow.setHeight(purchaseResultWindow.getHeight() + screenWidth * 0.1f);

		purchaseResultWindow.setPosition((screenWidth - purchaseResultWindow.getWidth()) * 0.5f,
				(screenHeight - purchaseResultWindow.getHeight()) * 0.5f);

		popupCloseButton = new Button(skin, "closeButton");
		popupCloseButton.setSize(screenWidth * 0.142f, screenWidth * 0.142f);
		popupCloseButton.setPosition(purchaseResultWindow.getX() + purchaseResultWindow.getWidth() - screenWidth * 0.15f,
				purchaseResultWindow.getY() + purchaseResultWindow.getHeight() - screenWidth * 0.1f);

		popupCloseButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundManager.play(Assets.SOUND_BUTTON);
				closePurchaseResultPopupAction();
			}
		});

		purchaseResultWindow.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				popupCloseButton.setZIndex(purchaseResultWindow.getZIndex() + 1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		stage.addActor(popupLayerImage);
		stage.addActor(purchaseResultWindow);
		stage.addActor(popupCloseButton);
	}

	/**
	 * rows is the word count and cols the longest length; for each column i the loop puts letter i
	 * of every word in a random free row, with "-" for words shorter than i + 1.
	 */
	private void randomizeWords(int rows, int cols) {
		if (!randomizedWords) {
			usedIndexesMap = new HashMap<Integer, Integer>();
			scrambledWords = new String[rows][cols];

			boolean valid = false;

			while (!valid) {
				valid = true;

				for (int i = 0; i < cols; i++) {
					usedIndexesMap.clear();

					for (int j = 0; j < rows; j++) {
						// Retries until an unused word index turns up; rows distinct indexes fill
						// rows rows, so each column is a permutation of the words.
						int index = random.nextInt(rows);

						while (usedIndexesMap.containsKey(index)) {
							index = random.nextInt(rows);
						}

						String letter = "-";
						try {
							// charAt past the end of a short word throws, leaving letter as "-".
							letter = String.valueOf(level.getWords().get(index).charAt(i));
						} catch (IndexOutOfBoundsException e) {
						}
						usedIndexesMap.put(index, j);

						scrambledWords[j][i] = letter;
					}
				}

				String word;
				// A shuffle is redone if any row read left to right spells a level word; padding
				// counts, so with 4 columns a 3-letter word CAT could only match a row reading
				// exactly CAT, which a "-" never allows.
				for (int i = 0; i < rows; i++) {
					word = "";
					for (int j = 0; j < cols; j++) {
						word += scrambledWords[i][j];
					}

					if (level.getWords().contains(word)) {
						valid = false;
					}
				}
			}
			randomizedWords = true;
		}
	}

	private void initLevelData() {
		// First pass over saved progress: find the category, then the subcategory, and take its
		// first level not cleared; each break ends the loop above once its match is handled.
		for (int i = 0; i < game.savedData.getSaveData().getCategories().size(); i++) {
			savedCategory = game.savedData.getSaveData().getCategories().get(i);
			if (savedCategory.getCategoryName().equals(categoryName)) {
				for (int j = 0; j < savedCategory.getSubcategories().size(); j++) {
					savedSubcategory = savedCategory.getSubcategories().get(j);
					if (savedSubcategory.getSubcategoryName().equals(subcategoryName)) {
						for (int k = 0; k < savedSubcategory.getLevels().size(); k++) {
							savedLevel = savedSubcategory.getLevels().get(k);
							// If every level is cleared, currLevel keeps its default of 0.
							if (!savedLevel.isLevelCleared()) {
								currLevel = savedLevel.getLevelNumber();
								break;
							}
						}

						break;
					}
				}

				break;
			}
		}

		// Second pass over level data: find the same category and subcategory, take the category
		// colour, and stop at the level numbered currLevel.
		for (int i = 0; i < game.levelData.getLevelDataGO().getCategories().size(); i++) {
			category = game.levelData.getLevelDataGO().getCategories().get(i);
			if (category.getCategoryName().equals(categoryName)) {
				color = new Color(category.getCategoryColor().getR(), category.getCategoryColor().getG(),
						category.getCategoryColor().getB(), 1f);

				for (int j = 0; j < category.getSubcategories().size(); j++) {
					subcategory = category.getSubcategories().get(j);
					if (subcategory.getSubCategoryName().equals(subcategoryName)) {
						for (int k = 0; k < subcategory.getLevels().size(); k++) {
							level = subcategory.getLevels().get(k);
							// Returning leaves category, subcategory and level on the matches; if
							// no number matches, level is the last level looked at.
							if (level.getLevelNumber() == currLevel) {
								return;
							}
						}

						break;
					}
				}

				break;
			}
		}
	}

	private void updateClueNumber() {
		// Shows the count while clues remain; at zero it shows "+" when a store exists, removes
		// the badge when clues are unlimited, and shows 0 when there is no store.
		if (game.getNumClues() > 0) {
			clueNumberLabel.setText(game.getNumClues() + "");
		} else if (game.hasStore() && !game.hasUnlimitedClues()) {
			clueNumberLabel.setText("+");
		} else if (game.hasStore() && game.hasUnlimitedClues()) {
			stage.getActors().removeValue(clueNumberLabel, true);
			stage.getActors().removeValue(clueCircleImage, true);
		} else if (!game.hasStore()) {
			clueNumberLabel.setText(game.getNumClues() + "");
		}
	}

	public void clueAwarded() {
		// Index 5 is taken to be middleMiddleTable, relying on the order children were added in
		// buildLevelCompleteWindow.
		Table middleTable = (Table) levelCompleteWindow.getChildren().get(5);
		Label awardedClueLabel = new Label("+1", skin, "defaultWhite");
		awardedClueLabel.setAlignment(Align.center, Align.center);

		Image clueImage = new Image(atlas.findRegion("clueButton"));
		clueImage.setSize(screenWidth * 0.1f, screenWidth * 0.1f);

		// The message cell spans two columns so the clue icon and "+1" sit side by side on the new
		// row below it.
		middleTable.getCells().get(0).colspan(2);
		middleTable.row();
		middleTable.add(clueImage).right().uniform();
		middleTable.add(awardedClueLabel).left().uniform();

		updateClueNumber();
	}

	public void validateWord(String word) {
		// Only a level word not found before counts; anything else leaves state and selection
		// unchanged.
		if (level.getWords().contains(word) && !wordsFound.contains(word)) {
			game.soundManager.play(Assets.SOUND_WORD_COMPLETED);
			state = GameScreenState.WORD_FOUND;

			wordsFound.add(word);
			// Restarts the timer render uses to end the WORD_FOUND phase.
			cacheTime = 0;
			wordsFoundTextLabel.setText(game.textManager.getText("gamescreen.wordsfound").replace("#", wordsFound.size() + "").replace("%", level.getWords().size() + ""));
			for (int i = 0; i < letterLabels.length; i++) {
				for (int j = 0; j < letterLabels[i].length; j++) {
					// The selected letters start blinking; wordFoundTimeComplete later disables
					// exactly those still BLINKING.
					if (letterLabels[i][j].getState() == LetterLabelState.SELECTED) {
						letterLabels[i][j].setBlinking();
					}
				}
			}
		}
	}

	private void wordFoundTimeComplete() {
		// Resets the blink so the next found word starts with its lines visible.
		blinkingTime = 0;
		blinkActive = true;

		usingClue = false;
		for (int i = 0; i < letterLabels.length; i++) {
			for (int j = 0; j < letterLabels[i].length; j++) {
				if (letterLabels[i][j].getState() == LetterLabelState.BLINKING) {
					letterLabels[i][j].setDisabled();
					// Found letters leave the stage but stay in letterLabels marked DISABLED, the
					// state loadSavedState restores from a save.
					stage.getActors().removeValue(letterLabels[i][j], true);
				}
			}
		}

		for (int i = 0; i < wordLabels.length; i++) {
			wordLabels[i].setText("");
		}

		for (int i = 0; i < lineImages.length; i++) {
			// Zero size at (-1, -1) hides each segment, the state buildStage starts them in.
			lineImages[i].setBounds(-1, -1, 0, 0);
		}

		// All words found ends the level: it is reported, the layer and level-complete popup are
		// shown, and game records the completion.
		if (wordsFound.size() == level.getWords().size()) {
			game.soundManager.play(Assets.SOUND_LEVEL_COMPLETED);
			if (game.trackerInterface != null) {
				game.trackerInterface.sendEvent("Level", "Level Complete", categoryName + " - " + subcategoryName + " " + level.getLevelNumber(), 0l);
			}

			state = GameScreenState.LEVEL_COMPLETE;
			stage.addActor(popupLayerImage);
			stage.addActor(levelCompleteWindow);
			game.levelComplete(category.getCategoryName(), subcategory.getSubCategoryName(), level.getLevelNumber());

			// After the move, with w the screen width, the rate window spans screenHeight / 2 -
			// 0.5w to screenHeight / 2 and the level-complete window screenHeight / 2 + 0.05w to +
			// 0.55w.
			if (game.levelsCompletedCounter >= RATE_US_COUNTER && !game.isAppRated()) {
				game.levelsCompletedCounter = 0;
				stage.addActor(rateUsWindow);

				// TODO how to not hardcode this
				levelCompleteWindow.moveBy(0, screenWidth * 0.3f);
				rateUsWindow.moveBy(0, -screenWidth * 0.3f);
			}
		} else {
			state = GameScreenState.IN_PLAY;
		}
	}

	private void useClue() {
		usingClue = true;

		// pick a random word not found yet
		String selectedWord = "";
		boolean wordSelected = false;
		while (!wordSelected) {
			selectedWord = level.getWords().get(random.nextInt(level.getWords().size()));
			if (!wordsFound.contains(selectedWord)) {
				wordSelected = true;
			}
		}

		// Any partial selection is cleared first so only the clue's letters end up selected.
		for (int i = 0; i < letterLabels.length; i++) {
			for (int j = 0; j < letterLabels[i].length; j++) {
				if (letterLabels[i][j].getState() == LetterLabelState.SELECTED) {
					letterLabels[i][j].setIdle();
				}
			}
		}

		boolean finish;
		// Letter i can only be in column i; the first idle label there with that letter, from the
		// bottom row up, is selected, so for CAT the C comes from column 0, A from column 1 and T
		// from column 2.
		for (int i = 0; i < selectedWord.length(); i++) {
			finish = false;
			for (int j = 0; j < letterLabels[i].length && !finish; j++) {
				if (selectedWord.charAt(i) == letterLabels[i][j].getText().charAt(0)) {
					if (letterLabels[i][j].getState() == LetterLabelState.IDLE) {
						letterLabels[i][j].setActive();
						finish = true;
					}
				}
			}
		}

		// The word row is refreshed from the new selection, then validateWord starts the
		// WORD_FOUND phase with usingClue set.
		input.updateWordLabels();
		validateWord(selectedWord);

		game.useClue();
		updateClueNumber();
	}

	@Override
	public void render(float delta) {
		Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Lines are drawn before the stage so they sit under the letters; while a word is found
		// they are skipped in the blink's off phases.
		if (state != GameScreenState.WORD_FOUND || blinkActive) {
			batcher.begin();
			if (state == GameScreenState.WORD_FOUND) {
				batcher.setColor(goldColor);
			} else {
				batcher.setColor(color);
			}
			for (int i = 0; i < lineImages.length; i++) {
				// Each segment is drawn from its image's x and y, rotated about its left end at
				// mid thickness; the half-height y offset centres the thickness on the line.
				batcher.draw(blankTextureAtlasRegion, lineImages[i].getX(), lineImages[i].getY() - lineImages[i].getHeight() * 0.5f, 0, lineImages[i].getHeight()
						* 0.5f, lineImages[i].getWidth(), lineImages[i].getHeight(), 1f, 1f, lineImages[i].getRotation());
			}
			batcher.end();
		}

		// Drawn before act, so changes made by actions this frame show on the next one.
		stage.draw();
		stage.act();

		if (state == GameScreenState.WORD_FOUND) {
			cacheTime += delta;
			blinkingTime += delta;
			if (blinkingTime >= LetterLabel.BLINKING_TIME) {
				blinkingTime = 0;
				blinkActive = !blinkActive;
			}
			// A found word lasts WORD_FOUND_TIME seconds, or WORD_FOUND_CLUE_TIME when a clue
			// revealed it.
			if (!usingClue && cacheTime >= WORD_FOUND_TIME) {
				wordFoundTimeComplete();
			} else if (usingClue && cacheTime >= WORD_FOUND_CLUE_TIME) {
				wordFoundTimeComplete();
			}
		}

		// Every label, including disabled ones no longer on the stage, receives the frame time.
		for (int i = 0; i < letterLabels.length; i++) {
			for (int j = 0; j < letterLabels[i].length; j++) {
				letterLabels[i][j].update(delta);
			}
		}
	}

	private void backButtonAction() {
		if (state == GameScreenState.IN_PLAY) {
			game.soundManager.play(Assets.SOUND_BUTTON);

			// Progress is saved before leaving so loadSavedState can restore it next time this
			// level opens.
			saveLevelState();

			game.setScreen(new CategoryScreen(game, categoryName));
		}
	}

	public void saveLevelState() {
		// Passes the whole grid and the found list under the same category, subcategory and level
		// key that loadSavedState reads.
		game.saveLevelState(category.getCategoryName(), subcategory.getSubCategoryName(), level.getLevelNumber(), letterLabels, wordsFound);
	}

	private void clueButtonAction() {
		if (state == GameScreenState.IN_PLAY) {
			game.soundManager.play(Assets.SOUND_BUTTON);

			// Clue popup when clues are left or unlimited; otherwise the store if one exists, and
			// nothing happens when there is neither.
			if (game.getNumClues() > 0) {
				state = GameScreenState.CLUE_POPUP;
				buildCluePopup();
			} else if (game.hasUnlimitedClues()) {
				state = GameScreenState.CLUE_POPUP;
				buildCluePopup();
			} else if (game.hasStore()) {
				state = GameScreenState.STORE_POPUP;
				buildStorePopup();
			}
		}
	}

	private void wordsFoundButtonAction() {
		if (state == GameScreenState.IN_PLAY) {
			game.soundManager.play(Assets.SOUND_BUTTON);
			buildWordsFoundPopup();
			state = GameScreenState.WORD_FOUND_POPUP;
		}
	}

	/**
	 * popupLayerImage and popupCloseButton are shared between popups. Each close action takes
	 * the layer image off with remove(), which clears its parent so the next popup can add it
	 * again, and removes the close button by identity.
	 */
	public void closeWordsFoundPopupAction() {
		state = GameScreenState.IN_PLAY;
		stage.getActors().removeValue(wordsFoundWindow, true);
		popupLayerImage.remove();
		// The border image belongs only to this popup.
		stage.getActors().removeValue(popupBorderImage, true);
		stage.getActors().removeValue(popupCloseButton, true);
	}

	public void closeStorePopupAction() {
		state = GameScreenState.IN_PLAY;
		stage.getActors().removeValue(storeWindow, true);
		popupLayerImage.remove();
		stage.getActors().removeValue(popupCloseButton, true);
	}

	public void closePurchaseResultPopupAction() {
		state = GameScreenState.IN_PLAY;
		stage.getActors().removeValue(purchaseResultWindow, true);
		popupLayerImage.remove();
		stage.getActors().removeValue(popupCloseButton, true);
	}

	public void purchaseProductButtonAction(String productId) {
		game.soundManager.play(Assets.SOUND_BUTTON);
		// The store is swapped for the please-wait window; state stays STORE_POPUP until a
		// purchase callback below replaces that window.
		stage.getActors().removeValue(storeWindow, true);
		stage.getActors().removeValue(popupCloseButton, true);
		popupLayerImage.remove();
		buildPleaseWaitWindow();
		game.purchaseProduct(productId);
	}

	public void restorePurchasesButtonAction() {
		game.soundManager.play(Assets.SOUND_BUTTON);
		// Same swap as for a purchase, then the restore request goes to game.
		stage.getActors().removeValue(storeWindow, true);
		stage.getActors().removeValue(popupCloseButton, true);
		popupLayerImage.remove();
		buildPleaseWaitWindow();
		game.restorePurchases();
	}

	private void nextLevelButtonAction() {
		game.soundManager.play(Assets.SOUND_BUTTON);

		game.showInterstitial();

		// Only checks that a level numbered one higher exists; the new GameScreen picks its level
		// in initLevelData as the first uncleared one, which relies on game.levelComplete having
		// recorded this level.
		int nextLevel = level.getLevelNumber() + 1;
		boolean nextLevelExist = false;
		for (int i = 0; i < subcategory.getLevels().size(); i++) {
			if (subcategory.getLevels().get(i).getLevelNumber() == nextLevel) {
				nextLevelExist = true;
				break;
			}
		}

		if (nextLevelExist) {
			game.setScreen(new GameScreen(game, category.getCategoryName(), subcategory.getSubCategoryName()));
		} else {
			game.setScreen(new CategoryScreen(game, categoryName));
		}
	}

	private void cluesPopupOkButtonAction() {
		game.soundManager.play(Assets.SOUND_BUTTON);
		// The popup is closed before useClue, which then moves state to WORD_FOUND.
		state = GameScreenState.IN_PLAY;
		stage.getActors().removeValue(clueWindow, true);
		popupLayerImage.remove();
		useClue();
	}

	public void cluesPopupNoButtonAction() {
		state = GameScreenState.IN_PLAY;
		stage.getActors().removeValue(clueWindow, true);
		popupLayerImage.remove();
	}

	public void purchaseCancelled() {
		// Each purchase callback swaps the please-wait window for a result window with its own
		// message and close button.
		state = GameScreenState.PURCHASE_RESULT_POPUP;
		stage.getActors().removeValue(pleaseWaitWindow, true);
		popupLayerImage.remove();
		buildPurchaseResultWindow(game.textManager.getText("gamescreen.purchasecancelled"));
	}

	public void purchaseFailed(String failReason) {
		state = GameScreenState.PURCHASE_RESULT_POPUP;
		stage.getActors().removeValue(pleaseWaitWindow, true);
		popupLayerImage.remove();
		buildPurchaseResultWindow(failReason);
	}

	public void purchaseSuccessful() {
		state = GameScreenState.PURCHASE_RESULT_POPUP;
		stage.getActors().removeValue(pleaseWaitWindow, true);
		popupLayerImage.remove();
		// Refreshes the badge, since the purchase may have changed the clue count.
		updateClueNumber();
		buildPurchaseResultWindow(game.textManager.getText("gamescreen.purchasesuccessful"));
	}

	public void unlimitedCluesRestored() {
		// Removes the wait window without a result popup and without changing state.
		stage.getActors().removeValue(pleaseWaitWindow, true);
		popupLayerImage.remove();
		updateClueNumber();
	}

	public void transactionRestoreComplete() {
		state = GameScreenState.PURCHASE_RESULT_POPUP;
		stage.getActors().removeValue(pleaseWaitWindow, true);
		popupLayerImage.remove();
		updateClueNumber();
		buildPurchaseResultWindow(game.textManager.getText("gamescreen.restoretransactions.complete"));
	}

	public void transactionRestoreFailed() {
		state = GameScreenState.PURCHASE_RESULT_POPUP;
		stage.getActors().removeValue(pleaseWaitWindow, true);
		popupLayerImage.remove();
		updateClueNumber();
		buildPurchaseResultWindow(game.textManager.getText("gamescreen.restoretransactions.failed"));
	}

	@Override
	public void show() {
		super.show();
		if (game.trackerInterface != null) {
			// Reports the screen view only when a tracker is present.
			game.trackerInterface.sendScreenView("Game Screen");
		}
	}

}
